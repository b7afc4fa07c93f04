package com.garvelia.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garvelia.R
import unnamed.TitleClickListener
import unnamed.TitleViewFinder

/**
 * Title bar: back icon on the left, title in the middle, an action text on the right
 * (layout pk_view_layout_title). Clicks go to [onTitleClickListener] as left/right.
 */
class PKTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnTitleClickListener {
        fun onLeftClick()

        fun onRightClick()
    }

    @JvmField
    var onTitleClickListener: OnTitleClickListener? = null

    @Suppress("UNCHECKED_CAST")
    private val mainTitle: TextView by lazy(TitleViewFinder(this, 0) as () -> TextView)

    @Suppress("UNCHECKED_CAST")
    private val rightAction: TextView by lazy(TitleViewFinder(this, 1) as () -> TextView)

    @Suppress("UNCHECKED_CAST")
    private val backIcon: ImageView by lazy(TitleViewFinder(this, 2) as () -> ImageView)

    init {
        LayoutInflater.from(context).inflate(R.layout.pk_view_layout_title, this, true)
        backIcon.setOnClickListener(TitleClickListener(this, 0))
        rightAction.setOnClickListener(TitleClickListener(this, 1))
    }

    fun setTitle(title: CharSequence?) {
        mainTitle.text = title
    }

    fun setOnTitleClickListener(listener: OnTitleClickListener?) {
        onTitleClickListener = listener
    }
}
