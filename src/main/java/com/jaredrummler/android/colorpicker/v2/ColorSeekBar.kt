/*
 * Horizontal hue picker that draws a pill-shaped bar filled with a 0..360 hue gradient and a round
 * thumb at the current hue. onSizeChanged lays out borderRect and barRect and drops the cached
 * gradient, so onDraw rebuilds it at the new width. A touch that starts on the bar maps x back to
 * a hue through the same inset used to place the thumb, then notifies the listener. hue is kept
 * across restarts through SavedState.
 */
package com.jaredrummler.android.colorpicker.v2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 颜色拖动，点选小圆点选色条
 */
class ColorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnHueChangedListener {
        fun onHueChanged(hue: Float)
    }

    /**
     * Called after each handled touch with the new hue; setting hue in code does not call it.
     */
    var onHueChangedListener: OnHueChangedListener? = null

    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint()
    private val barRect = Rect()
    private val borderRect = Rect()
    /**
     * Point of the ACTION_DOWN that started the current gesture; it is null once ACTION_UP ends
     * the gesture.
     */
    private var touchPoint: Point? = null

    /**
     * The setter clamps to 0..360 and redraws; 0 and 360 are both red, and the default 360 puts
     * the thumb at the right end.
     */
    var hue: Float = 360f
        set(value) {
            field = value.coerceIn(0f, 360f)
            invalidate()
        }

    var borderColor: Int = 0xFF6E6E6E.toInt()
        set(value) {
            field = value
            invalidate()
        }

    private val thumbRadius = DrawingUtils.dpToPx(context, 10f).toFloat()
    private val strokeWidth = DrawingUtils.dpToPx(context, 2f).toFloat()
    /**
     * Gradient bitmap sized to barRect; null means onDraw must rebuild it.
     */
    private var hueCache: BitmapCache? = null

    private class BitmapCache {
        var canvas: Canvas? = null
        var bitmap: Bitmap? = null
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Width is the offered size minus horizontal padding. Height is the exact size under EXACTLY,
     * the smaller of 20dp and the available height under AT_MOST, and 20dp otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val minh = DrawingUtils.dpToPx(context, 20f)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        val h = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(minh, heightSize)
            else -> minh
        }
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = paddingLeft
        val top = paddingTop
        val right = width - paddingRight
        val bottom = height - paddingBottom
        borderRect.set(left, top, right, bottom)
        // The 1px inset on each side lets the border show as a thin ring around the bar.
        barRect.set(borderRect.left + 1, borderRect.top + 1, borderRect.right - 1, borderRect.bottom - 1)
        hueCache = null
    }

    override fun onDraw(canvas: Canvas) {
        if (borderRect.width() <= 0 || borderRect.height() <= 0) return
        borderPaint.color = borderColor
        // A corner radius of half the bar height makes both ends semicircular.
        val barHeight2 = barRect.height().toFloat() / 2
        canvas.drawRoundRect(
            RectF(
                (borderRect.left - 1).toFloat(),
                (borderRect.top - 1).toFloat(),
                (borderRect.right + 1).toFloat(),
                (borderRect.bottom + 1).toFloat()
            ),
            barHeight2, barHeight2, borderPaint
        )

        if (hueCache == null && barRect.width() > 0 && barRect.height() > 0) {
            val cache = BitmapCache().also {
                it.bitmap = Bitmap.createBitmap(barRect.width(), barRect.height(), Bitmap.Config.ARGB_8888)
                it.canvas = Canvas(it.bitmap!!)
            }
            // One color per pixel column, with hue stepping by 360/width; with a width of 360,
            // column i gets hue i.
            var x = 0f
            val colors = IntArray(barRect.width())
            for (i in colors.indices) {
                colors[i] = Color.HSVToColor(floatArrayOf(x, 1f, 1f))
                x += 360f / colors.size
            }
            val paint = Paint().apply { strokeWidth = 0f }
            for (i in colors.indices) {
                paint.color = colors[i]
                cache.canvas?.drawLine(i.toFloat(), 0f, i.toFloat(), (cache.bitmap?.height ?: 0).toFloat(), paint)
            }
            hueCache = cache
        }

        hueCache?.bitmap?.let { bmp ->
            val barHeight = barRect.height().toFloat() / 2
            val barRectF = RectF(barRect)
            // CLAMP repeats the edge pixels beyond the bitmap, and the rounded rect trims the
            // gradient to the pill shape.
            val shader = BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            huePaint.shader = shader
            canvas.drawRoundRect(barRectF, barHeight, barHeight, huePaint)
        }

        // The thumb keeps one radius clear of each end: x = hue/360 * (width - 2r) + r + left.
        // With left 1, width 300 and r 30, hue 180 gives 151.
        val pt = Point(
            (hue / 360f * (barRect.width() - 2 * thumbRadius) + thumbRadius + barRect.left).toInt(),
            barRect.top
        )
        val thumbColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        val cy = (barRect.top + barRect.bottom) / 2f
        thumbPaint.style = Paint.Style.FILL
        thumbPaint.color = thumbColor
        // A filled disc inside the ring, then a white ring whose stroke is centered at r -
        // stroke/2, so its outer edge lands on r.
        canvas.drawCircle(pt.x.toFloat(), cy, thumbRadius - strokeWidth, thumbPaint)
        thumbPaint.style = Paint.Style.STROKE
        thumbPaint.strokeWidth = strokeWidth
        thumbPaint.color = Color.WHITE
        canvas.drawCircle(pt.x.toFloat(), cy, thumbRadius - strokeWidth / 2, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPoint = Point(event.x.toInt(), event.y.toInt())
                handleTouch(event)
            }
            MotionEvent.ACTION_MOVE -> handleTouch(event)
            MotionEvent.ACTION_UP -> {
                val upHandled = handleTouch(event)
                touchPoint = null
                upHandled
            }
            else -> false
        }
        // Handled events report the hue and redraw; all other events fall through to the default
        // View handling.
        if (handled) {
            onHueChangedListener?.onHueChanged(hue)
            invalidate()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        val pt = touchPoint ?: return false
        // The test uses the DOWN point rather than the current one, so a drag that began on the
        // bar keeps changing the hue after it leaves the bar.
        if (!barRect.contains(pt.x, pt.y) && !borderRect.contains(pt.x, pt.y)) return false
        val x = event.x
        val left = barRect.left + thumbRadius
        val w = barRect.width() - 2 * thumbRadius
        // Inverse of the thumb placement, clamped. With left 1, r 30 and width 300, x 151 gives
        // (151 - 31) / 240 * 360 = 180.
        val hueVal = ((x - left) / w * 360f).coerceIn(0f, 360f)
        hue = hueVal
        return true
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        hue = state.hue
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply { hue = this@ColorSeekBar.hue }
    }

    /**
     * The parcel holds the superclass state followed by one float, so the private constructor must
     * read in the same order that writeToParcel writes.
     */
    private class SavedState : BaseSavedState {
        var hue: Float = 360f

        private constructor(parcel: Parcel) : super(parcel) {
            hue = parcel.readFloat()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(hue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(parcel: Parcel): SavedState? = SavedState(parcel)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
