package com.garvelia.gif.feature.gifmaker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The frame strip. Scrolling it picks a frame: the frame under the middle of the screen is the
 * current one; during playback the strip follows the player through [setProgress].
 */
class GIFHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var frameCount = 0
    private var frameWidth = 0f
    private var sideMargin = 0
    private var settingProgress = false
    private var frameProgressChangeListener: ((Int) -> Unit)? = null
    private var lastFrameIndex = -1

    /**
     * [frameCount] frames, each [frameWidth] pixels wide on the strip, with [sideMargin] pixels of
     * margin at each end.
     */
    fun setDataSource(frameCount: Int, frameWidth: Float, sideMargin: Int) {
        this.frameCount = frameCount
        this.frameWidth = frameWidth
        this.sideMargin = sideMargin
        lastFrameIndex = -1
    }

    fun setOnFrameProgressChangeListener(listener: (Int) -> Unit) {
        frameProgressChangeListener = listener
    }

    /** Scrolls to [progress] (0..1) of the strip without reporting a frame change. */
    fun setProgress(progress: Float) {
        settingProgress = true
        scrollTo((progress.coerceIn(0f, 1f) * frameWidth * frameCount).toInt(), 0)
        settingProgress = false
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (settingProgress || frameCount <= 0 || frameWidth <= 0f) return
        val index = (l / frameWidth).toInt().coerceIn(0, frameCount - 1)
        if (index != lastFrameIndex) {
            lastFrameIndex = index
            frameProgressChangeListener?.invoke(index)
        }
    }
}
