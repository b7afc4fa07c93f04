/*
 * Draws a row of vertical ticks spaced previewSize / previewIndex pixels apart. setDataSource
 * stores the layout numbers, widens the view's layout params to fit every tick plus both margins,
 * and asks for a redraw. onDraw then reads the same fields on each pass. The companion's clear
 * only zeroes frameCount, so the width set earlier stays.
 */
package com.garvelia.gif.feature.gifmaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The tick line over the frame strip: one tick for each frame, a long tick every
 * [previewIndex] frames (where a thumbnail starts), starting after the strip's side margin.
 */
class FrameIndexLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnFrameIndexPicked {
        fun onIndexPicked(frameIndex: Int)
        fun onDragStart()
        fun onDragStop()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 2f
    }
    private var frameCount = 0
    private var previewSize = 0
    private var previewIndex = 1
    private var sideMargin = 0

    fun setDataSource(frameCount: Int, previewSize: Int, previewIndex: Int, sideMargin: Int) {
        this.frameCount = frameCount
        this.previewSize = previewSize
        // Kept at 1 or more so the width division stays finite and i % previewIndex in onDraw
        // never divides by zero.
        this.previewIndex = previewIndex.coerceAtLeast(1)
        this.sideMargin = sideMargin
        val params = layoutParams
        if (params != null) {
            // The width is one step per frame plus a margin at each end. For example, previewSize
            // 120, previewIndex 4, 10 frames and margin 16 give 120 / 4 * 10 + 32 = 332 px.
            params.width = (previewSize.toFloat() / this.previewIndex * frameCount + sideMargin * 2).toInt()
            layoutParams = params
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (frameCount <= 0) return
        val step = previewSize.toFloat() / previewIndex
        // The range is inclusive, so frameCount + 1 ticks are drawn and the last frame also gets a
        // closing tick at its right edge.
        for (i in 0..frameCount) {
            val x = sideMargin + step * i
            val top = if (i % previewIndex == 0) 0f else height / 2f
            canvas.drawLine(x, top, x, height.toFloat(), paint)
        }
    }

    companion object {
        /** Clears the ticks until the next data source. */
        @JvmStatic
        fun initRecycleView(view: FrameIndexLineView) {
            view.frameCount = 0
            view.invalidate()
        }
    }
}
