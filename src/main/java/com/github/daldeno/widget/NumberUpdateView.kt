/*
 * Draws a pill-shaped card holding a number text between a left and a right icon, with a divider
 * on each side, and passes taps on those parts to listeners set by the caller. The constructor
 * inflates the layout into the card, sets the surface colour and fully rounded corners, then
 * applies XML attributes through the same public setters callers use later. Clicks and long clicks
 * on the children go to three optional listener fields read at event time, so replacing or
 * clearing a listener takes effect at once.
 */
package com.github.daldeno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.github.daldeno.R
import com.github.daldeno.databinding.ViewNumberUpdateBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * 数值更新视图，结构：左侧图标 | 数值 | 右侧图标
 * 数值位置可点击，支持自定义样式
 */
open class NumberUpdateView
    /**
     * Generates the one-, two- and three-argument Java constructors, so the view can be built in
     * code or inflated from XML.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : MaterialCardView(context, attrs, defStyleAttr) {
        // Bound to the layout inflated into this card; every setter works through it.
        private val binding: ViewNumberUpdateBinding
        // A null listener means the matching event is ignored.
        private var onIconClickListener: OnIconClickListener? = null
        private var onIconLongClickListener: OnIconLongClickListener? = null
        private var onTextClickListener: OnTextClickListener? = null

        init {
            // The card itself takes no clicks or focus; taps are handled by the icon and text
            // children.
            isClickable = false
            isFocusable = false
            val view = LayoutInflater.from(context).inflate(R.layout.view_number_update, this)
            binding = ViewNumberUpdateBinding.bind(view)
            // 设置 MaterialCardView 的特有属性
            this.setCardBackgroundColor(MaterialColors.getColor(this, com.github.daldeno.R.attr.colorSurface))
            val shapeModel =
                ShapeAppearanceModel
                    .Builder()
                    .apply {
                        val radius =
                            RelativeCornerSize(0.5f) // 0.5 相对定义即是完全环形/胶囊
                        setTopLeftCornerSize(radius)
                        setTopRightCornerSize(radius)
                        setBottomRightCornerSize(radius)
                        setBottomLeftCornerSize(radius)
                    }.build()
            this.shapeAppearanceModel = shapeModel

            // Attributes are read only when the view comes from XML; the style resource supplies
            // values the XML leaves unset.
            if (attrs != null) {
                val attributeSet =
                    context.obtainStyledAttributes(attrs, R.styleable.NumberUpdateView, 0, R.style.Widget_Daldeno_NumberUpdateView)
                try {
                    val leftIcon =
                        attributeSet.getResourceId(R.styleable.NumberUpdateView_leftIcon, 0)
                    val rightIcon =
                        attributeSet.getResourceId(R.styleable.NumberUpdateView_rightIcon, 0)
                    // Colour 0 and height -1 serve as "unset" markers, so the layout's own colour
                    // and height stay in those cases.
                    val showDivider = attributeSet.getBoolean(R.styleable.NumberUpdateView_showDivider, true)
                    val dividerColor = attributeSet.getColor(R.styleable.NumberUpdateView_dividerColor, 0)
                    val dividerWidth = attributeSet.getDimensionPixelSize(R.styleable.NumberUpdateView_dividerWidth, 1)
                    val dividerHeight = attributeSet.getDimensionPixelSize(R.styleable.NumberUpdateView_dividerHeight, -1)

                    // Icons, colour and height are applied only when set, while divider visibility
                    // and width are always written, so without an XML width the dividers become 1
                    // px wide.
                    if (leftIcon != 0) setLeftIcon(leftIcon)
                    if (rightIcon != 0) setRightIcon(rightIcon)
                    setShowDivider(showDivider)
                    if (dividerColor != 0) setDividerColor(dividerColor)
                    setDividerWidth(dividerWidth)
                    if (dividerHeight != -1) setDividerHeight(dividerHeight)
                } finally {
                    // Recycling in finally releases the TypedArray even if a setter throws.
                    attributeSet.recycle()
                }
            }
            binding.leftIconView.setOnClickListener { onIconClickListener?.onLeftClick() }
            binding.rightIconView.setOnClickListener { onIconClickListener?.onRightClick() }

            // With no listener the long click returns false, leaving the event unconsumed.
            binding.leftIconView.setOnLongClickListener { onIconLongClickListener?.onLeftLongClick() ?: false }
            binding.rightIconView.setOnLongClickListener { onIconLongClickListener?.onRightLongClick() ?: false }

            binding.numberTextView.setOnClickListener { onTextClickListener?.onTextClick() }
        }

        /**
         * 设置文字
         */
        fun setText(text: CharSequence) {
            binding.numberTextView.setText(text)
        }

        /**
         * 设置文字
         */
        fun setText(
            @StringRes resId: Int,
        ) {
            binding.numberTextView.setText(resId)
        }

        fun setOnIconClickListener(listener: OnIconClickListener?) {
            onIconClickListener = listener
        }

        fun setOnTextClickListener(listener: OnTextClickListener?) {
            onTextClickListener = listener
        }

        fun setOnIconLongClickListener(listener: OnIconLongClickListener?) {
            onIconLongClickListener = listener
        }

        fun setLeftIcon(
            @DrawableRes resId: Int,
        ) {
            binding.leftIconView.setImageResource(resId)
        }

        fun setRightIcon(
            @DrawableRes resId: Int,
        ) {
            binding.rightIconView.setImageResource(resId)
        }

        fun getText(): CharSequence = binding.numberTextView.text

        // Both dividers are shown or hidden together.
        fun setShowDivider(show: Boolean) {
            binding.leftDivider.visibility = if (show) VISIBLE else GONE
            binding.rightDivider.visibility = if (show) VISIBLE else GONE
        }

        fun setDividerColor(
            @ColorInt color: Int,
        ) {
            binding.leftDivider.setBackgroundColor(color)
            binding.rightDivider.setBackgroundColor(color)
        }

        // Reassigning the same params object makes the view lay itself out again so the new width
        // shows; any params type is accepted.
        fun setDividerWidth(width: Int) {
            binding.leftDivider.layoutParams.width = width
            binding.leftDivider.layoutParams = binding.leftDivider.layoutParams
            binding.rightDivider.layoutParams.width = width
            binding.rightDivider.layoutParams = binding.rightDivider.layoutParams
        }

        // Unlike the width setter, a divider whose params are not FrameLayout.LayoutParams keeps
        // its height.
        fun setDividerHeight(height: Int) {
            val lp1 = binding.leftDivider.layoutParams as? FrameLayout.LayoutParams
            if (lp1 != null) {
                lp1.height = height
                binding.leftDivider.layoutParams = lp1
            }
            val lp2 = binding.rightDivider.layoutParams as? FrameLayout.LayoutParams
            if (lp2 != null) {
                lp2.height = height
                binding.rightDivider.layoutParams = lp2
            }
        }

        interface OnIconClickListener {
            fun onLeftClick()

            fun onRightClick()
        }

        // The returned value becomes the long-click result; true consumes the event.
        interface OnIconLongClickListener {
            fun onLeftLongClick(): Boolean

            fun onRightLongClick(): Boolean
        }

        interface OnTextClickListener {
            fun onTextClick()
        }

        // Expose the child views so callers can style them or attach behaviour these setters don't
        // cover.
        fun getTextView(): View = binding.numberTextView

        fun getLeftIconView(): View = binding.leftIconView

        fun getRightIconView(): View = binding.rightIconView
    }
