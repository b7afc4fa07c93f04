/*
 * Draws a horizontal alpha slider and turns touches into an alpha from 0 to 255. setColor and
 * setAlpha store what onDraw uses and request a redraw. Touches write the alpha directly and
 * report it through onAlphaChangedListener. Drawing and touch share the same padded bar rectangle
 * and thumb inset, so the thumb sits where the last touch mapped.
 */
package com.jaredrummler.android.colorpicker.v2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Alpha bar beside the hue bar: a checkerboard under a gradient from transparent to the colour of
 * the current hue, saturation and value, with a thumb; dragging sets alpha 0..255.
 */
class AlphaSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnAlphaChangedListener {
        fun onAlphaChanged(alpha: Int)
    }

    var onAlphaChangedListener: OnAlphaChangedListener? = null

    /**
     * Kept in 0..255: setAlpha clamps, e.g. 300 becomes 255, and touches clamp the fraction first.
     */
    private var alphaValue = 255
    private var color = Color.BLACK
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val checkerPaint = Paint().apply { color = 0xFFCCCCCC.toInt() }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbRadius = DrawingUtils.dpToPx(context, 10f).toFloat()
    private val strokeWidth = DrawingUtils.dpToPx(context, 2f).toFloat()
    private val checkerSize = DrawingUtils.dpToPx(context, 5f).toFloat()

    fun setAlpha(alpha: Int) {
        alphaValue = alpha.coerceIn(0, 255)
        invalidate()
    }

    fun setColor(hue: Float, saturation: Float, value: Float) {
        color = Color.HSVToColor(floatArrayOf(hue, saturation, value))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact height is used as given; any other mode gets 20dp whatever limit it carries,
        // while width always takes the spec's size.
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)
        else DrawingUtils.dpToPx(context, 20f)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }

    private val bar: RectF get() = RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())

    override fun onDraw(canvas: Canvas) {
        val bar = bar
        if (bar.width() <= 0 || bar.height() <= 0) return
        canvas.save()
        canvas.clipRect(bar)
        var row = 0
        var y = bar.top
        while (y < bar.bottom) {
            // Odd rows start one cell in and each row steps two cells, giving alternating squares;
            // the clip trims cells that overrun the bar.
            var x = bar.left + if (row % 2 == 0) 0f else checkerSize
            while (x < bar.right) {
                canvas.drawRect(x, y, x + checkerSize, y + checkerSize, checkerPaint)
                x += 2 * checkerSize
            }
            y += checkerSize
            row++
        }
        canvas.restore()
        // The gradient runs from the colour with alpha cleared to the same colour fully opaque,
        // across the bar's width.
        barPaint.shader = LinearGradient(bar.left, 0f, bar.right, 0f, color and 0x00FFFFFF, color or -0x1000000, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint)
        // The thumb travels from left plus radius to right minus radius. E.g. left 0, width 220
        // and radius 10 put alpha 0 at x 10, 255 at x 210 and 128 near x 110.
        val x = bar.left + thumbRadius + alphaValue / 255f * (bar.width() - 2 * thumbRadius)
        thumbPaint.style = Paint.Style.FILL
        thumbPaint.color = Color.argb(alphaValue, Color.red(color), Color.green(color), Color.blue(color))
        canvas.drawCircle(x, bar.centerY(), thumbRadius - strokeWidth, thumbPaint)
        thumbPaint.style = Paint.Style.STROKE
        thumbPaint.strokeWidth = strokeWidth
        thumbPaint.color = Color.WHITE
        // Centred half a stroke inside thumbRadius, the ring spans from the fill's edge out to
        // thumbRadius.
        canvas.drawCircle(x, bar.centerY(), thumbRadius - strokeWidth / 2, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val bar = bar
                // Inverse of the thumb mapping in onDraw. Touches past either end clamp, and toInt
                // truncates, so a fraction of 0.5 gives 127.
                val fraction = (event.x - bar.left - thumbRadius) / (bar.width() - 2 * thumbRadius)
                alphaValue = (fraction.coerceIn(0f, 1f) * 255).toInt()
                onAlphaChangedListener?.onAlphaChanged(alphaValue)
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
