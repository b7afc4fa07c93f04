/*
 * Draws a left-aligned rounded bar that fills a fraction of its bounds, like a progress fill.
 * Alpha and the color filter both act through its single Paint, and each change redraws the bar.
 */
package com.media.images.features.resize

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A bar: a rounded rectangle of color over the first factor (0-1) of the bounds' width.
 */
class RoundedRectDrawable(color: Int, private val radius: Int, private val factor: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // factor is clamped here, so values below 0 draw an empty bar and values above 1 a full
        // one. The rect is reused so that no object is made on each draw.
        rect.set(b.left.toFloat(), b.top.toFloat(), b.left + b.width() * factor.coerceIn(0f, 1f), b.bottom.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Translucent is reported because the rounded corners and any alpha leave see-through pixels.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
