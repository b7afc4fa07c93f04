/*
 * Draws a round play badge: a FrameLayout that holds one centered ImageView with an oval
 * GradientDrawable background and a white-tinted icon. The outer size and the inner content size
 * are kept in two pixel fields; updateIconLayout turns them into the view's layout size and its
 * padding. XML attributes override the 64dp/44dp defaults in init. The public setters change those
 * fields and then re-run the layout step, and setPlaying hides or shows the badge.
 */
package com.github.daldeno.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.lorretec.utils.UiUtil
import com.github.daldeno.R

/**
 * 视频控制类
 */
class VideoPlayIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created and added in init with FrameLayout.LayoutParams; updateIconLayout casts its
     * layoutParams back to that type.
     */
    private val iconView: ImageView
    /**
     * Stored in pixels; the defaults come from UiUtil.dpToPx with 64dp for the icon and 44dp for
     * its content.
     */
    private var iconSize: Int
    private var iconContentSize: Int

    init {
        // Background color used when no attribute overrides it; also documented on
        // setIconBackgroundColor.
        val defaultBackground = Color.parseColor("#80000000")
        var srcId = R.drawable.ic_play
        var backgroundColor = defaultBackground
        iconView = ImageView(context)
        iconSize = UiUtil.dpToPx(context, 64f)
        iconContentSize = UiUtil.dpToPx(context, 44f)
        // When the view is created from code with null attrs, the dp defaults, the default icon
        // and the default color stay in place.
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.VideoPlayIconView,
                defStyleAttr, 0
            )
            // getDimension returns float pixels, which toInt truncates to a whole pixel.
            iconSize =
                ta.getDimension(R.styleable.VideoPlayIconView_playIconSize, UiUtil.dpToPx(context, 64f).toFloat()).toInt()
            iconContentSize =
                ta.getDimension(R.styleable.VideoPlayIconView_playIconContentSize, UiUtil.dpToPx(context, 44f).toFloat()).toInt()
            srcId = ta.getResourceId(R.styleable.VideoPlayIconView_playIconSrc, R.drawable.ic_play)
            backgroundColor = ta.getColor(R.styleable.VideoPlayIconView_playIconBackground, defaultBackground)
            ta.recycle()
        }
        // The icon starts as an iconSize square centered in the frame.
        val layoutParams = LayoutParams(iconSize, iconSize)
        layoutParams.gravity = Gravity.CENTER
        addView(iconView, layoutParams)

        iconView.setImageResource(srcId)
        // A white color filter recolors every icon, including ones set later through
        // setImageResource.
        iconView.setColorFilter(Color.WHITE)

        // setIconBackgroundColor casts the background back to GradientDrawable, which holds as
        // long as nothing replaces this background.
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.OVAL
        backgroundDrawable.setColor(backgroundColor)
        iconView.background = backgroundDrawable

        // At this point the size already matches, so the call mainly applies the padding that
        // shrinks the icon content.
        updateIconLayout()
    }

    /**
     * 更新图标布局约束
     */
    private fun updateIconLayout() {
        val size = iconSize
        val params = iconView.layoutParams as LayoutParams
        params.width = size
        params.height = size
        iconView.setLayoutParams(params)

        // The content is centered by padding each side with half the leftover space, e.g. iconSize
        // 192px and content 132px give 30px on every side.
        val padding = ((iconSize - iconContentSize) / 2f).toInt()
        iconView.setPadding(padding, padding, padding, padding)
    }

    /**
     * 设置图标的背景颜色
     * @param color 图标的背景颜色，默认颜色 #80000000
     */
    fun setIconBackgroundColor(@ColorInt color: Int) {
        (iconView.background as GradientDrawable).setColor(color)
    }

    /**
     * 设置图标内容的大小，默认 44dp
     * @param size 图标内容的大小
     */
    fun setIconContentSize(size: Int) {
        // Skips work when the size is unchanged; otherwise it resizes the padding and asks the
        // parent for a new layout.
        if (iconContentSize != size) {
            iconContentSize = size
            updateIconLayout()
            requestLayout()
        }
    }

    /**
     * 设置整个图标的大小，默认 64dp
     * @param size 整个图标的大小
     */
    fun setIconSize(size: Int) {
        if (iconSize != size) {
            iconSize = size
            updateIconLayout()
            requestLayout()
        }
    }

    /**
     * 设置图标的资源 ID，会覆盖默认图标
     * @param resId 图标的资源 ID
     */
    fun setImageResource(@DrawableRes resId: Int) {
        iconView.setImageResource(resId)
    }

    /**
     * 设置视频是否在播放
     * @param isPlaying 如果为 true，表示视频正在播放，隐藏图标；如果为 false，表示视频已暂停，显示图标
     */
    fun setPlaying(isPlaying: Boolean) {
        // The androidx isVisible setter uses GONE, so while playing only the empty frame remains.
        iconView.isVisible = !isPlaying
    }

    companion object
}
