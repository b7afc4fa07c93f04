package com.garvelia.gif.feature.gifmaker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The icon of an aspect ratio in the crop and canvas lists: a rounded outline of that ratio,
 * centred in the view; a ratio of 0:0 (free / as the frame) draws a dashed square.
 */
class GIfAspectRatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var color: Int = Color.WHITE
    private var ratioX = 0
    private var ratioY = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private val rect = RectF()

    fun setAspectRatio(x: Int, y: Int) {
        ratioX = x
        ratioY = y
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = color
        val size = minOf(width, height) - paint.strokeWidth * 2
        if (size <= 0) return
        val ratio = if (ratioX > 0 && ratioY > 0) ratioX.toFloat() / ratioY else 1f
        val w = if (ratio >= 1f) size else size * ratio
        val h = if (ratio >= 1f) size / ratio else size
        rect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        paint.pathEffect = if (ratioX <= 0 && ratioY <= 0) android.graphics.DashPathEffect(floatArrayOf(6f, 4f), 0f) else null
        canvas.drawRoundRect(rect, 4f, 4f, paint)
    }
}
