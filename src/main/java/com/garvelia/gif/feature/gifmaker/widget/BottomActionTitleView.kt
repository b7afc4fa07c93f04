/*
 * A horizontal, vertically centred row that inflates its child layout into itself and shows a
 * title and a done icon. The XML attributes title, doneIcon and showDone set the starting text,
 * icon and icon visibility. The setters change the text or icon later, and the done icon's taps go
 * to the caller's listener.
 */
package com.garvelia.gif.feature.gifmaker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garvelia.R

class BottomActionTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val doneIconView: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.sticker_top_action_title_view, this, true)

        // 获取子视图
        titleView = findViewById(R.id.title_view)
        // findViewById only works once the inflate above has attached the layout, so these lookups
        // must stay after it. The inflated layout must contain both ids.
        doneIconView = findViewById(R.id.done_icon_view)

        // 处理自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BottomActionTitleView, 0, 0)
            val title = typedArray.getString(R.styleable.BottomActionTitleView_title) ?: ""
            val iconResId = typedArray.getResourceId(R.styleable.BottomActionTitleView_doneIcon, 0)
            // A missing title gives empty text, a missing icon leaves whatever the layout sets,
            // and a missing showDone keeps the icon visible. With no attrs at all, none of this
            // runs.
            val showDone = typedArray.getBoolean(R.styleable.BottomActionTitleView_showDone, true)

            setTitle(title)
            if (iconResId != 0) {
                setDoneIcon(iconResId)
            }
            doneIconView.visibility = if (showDone) View.VISIBLE else View.GONE

            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    fun setDoneIcon(@DrawableRes iconResId: Int) {
        doneIconView.setImageResource(iconResId)
    }

    /**
     * 设置完成图标的点击事件
     */
    fun setOnDoneClickListener(listener: OnClickListener) {
        doneIconView.setOnClickListener(listener)
    }
}
