/*
 * Builds a horizontal, clickable settings row with an icon, a title and an optional description,
 * inflated into itself and filled from XML attributes. The icon and description hide themselves
 * when they have no content, through the same setters callers use later.
 */
package com.github.daldeno.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorretec.utils.UiUtil
import com.github.daldeno.R

class SettingItemView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr) {
        private val iconView: ImageView
        private val titleView: TextView
        private val descView: TextView

        // Padding, the theme's selectable background, a minimum height and clickability are set in
        // code, so the inflated layout only supplies the children.
        init {
            orientation = HORIZONTAL

            // 设置默认边距
            val padding = UiUtil.dpToPx(context, 16f)
            setPadding(padding, padding, padding, padding)
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true,
            )
            // With resolveRefs true, the drawable behind selectableItemBackground ends up in
            // typedValue.resourceId.
            setBackgroundResource(typedValue.resourceId)
            minimumHeight = UiUtil.dpToPx(context, 56f)
            isClickable = true

            val view = inflate(context, R.layout.layout_setting_item, this)
            iconView = view.findViewById(R.id.iconView)
            titleView = view.findViewById(R.id.titleView)
            descView = view.findViewById(R.id.descView)

            // Missing attributes give a null title and desc and an icon id of 0, so such a row
            // starts with an empty title and both the icon and the description hidden.
            val typedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.SettingItemView,
                    0,
                    0,
                )
            val titleText = typedArray.getString(R.styleable.SettingItemView_title)
            val descText = typedArray.getString(R.styleable.SettingItemView_desc)
            val iconRes = typedArray.getResourceId(R.styleable.SettingItemView_icon, 0)

            setTitle(titleText)
            setDesc(descText)
            setIcon(iconRes)
            typedArray.recycle()
        }

        fun setTitle(text: String?) {
            titleView.text = text
        }

        // An id of 0 hides the icon instead of loading an image.
        fun setIcon(resId: Int) {
            if (resId != 0) {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(resId)
            } else {
                iconView.visibility = View.GONE
            }
        }

        // Null or empty text hides the view and leaves its previous text in place.
        fun setDesc(text: String?) {
            if (!text.isNullOrEmpty()) {
                descView.visibility = View.VISIBLE
                descView.text = text
            } else {
                descView.visibility = View.GONE
            }
        }
    }
