/*
 * Draws a rounded panel in which the horizontal position picks saturation and the vertical
 * position picks value for the current hue, with a ringed cursor at the chosen point.
 * onSizeChanged lays out the border and panel rectangles and drops the cached shaders. onDraw
 * rebuilds them lazily: a vertical white-to-black gradient, and a panel-sized bitmap painted with
 * that gradient multiplied by a horizontal white-to-hue gradient. Touches that begin inside the
 * panel become clamped saturation and value, then the listener is notified and the view redraws.
 * Hue, saturation and value survive state save and restore through SavedState.
 */
package com.jaredrummler.android.colorpicker.v2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A view that displays a saturation/value gradient panel for the current hue.
 */
class ColorPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Vertical white-to-black shader in view coordinates; null means onDraw rebuilds it, and
     * onSizeChanged nulls it so it matches the new panel.
     */
    private var valueGradient: LinearGradient? = null
    /**
     * Horizontal white-to-hue shader, rebuilt on every updateHueBitmap call.
     */
    private var saturationGradient: LinearGradient? = null
    /**
     * Panel-sized bitmap painted for one hue; null after a resize so it is rebuilt at the new
     * size.
     */
    private var bitmapCache: BitmapCache? = null

    /**
     * Used only to paint the composed gradient into the cached bitmap.
     */
    private val gradientPaint = Paint()
    private val cursorPaint = Paint().apply { isAntiAlias = true }
    private val borderPaint = Paint().apply { isAntiAlias = true }
    private val bitmapPaint = Paint().apply { isAntiAlias = true }

    /**
     * Setting the hue repaints the cached bitmap at once. Before layout, panelRect is empty and
     * updateHueBitmap returns early, so onDraw does the painting later.
     */
    var hue: Float = HUE_DEFAULT_VALUE
        set(value) {
            field = value
            updateHueBitmap()
            invalidate()
        }

    /**
     * Kept in 0..1 by setSatVal and touch handling; can be changed only by setColor, setSatVal,
     * touches and state restore.
     */
    var saturation: Float = 0f
        private set
    var value: Float = 0f
        private set

    interface OnColorChangedListener {
        fun onColorChanged()
    }

    /**
     * Called without arguments, so receivers read saturation and value back from this view.
     */
    var onColorChangedListener: OnColorChangedListener? = null

    /**
     * Where the current gesture went down, held until ACTION_UP. updateColorFromEvent tests this
     * point rather than the live one, so a drag that starts inside the panel keeps tracking with
     * clamping after it leaves, and a gesture that starts outside changes nothing.
     */
    private var touchPoint: Point? = null

    var borderColor: Int = BORDER_COLOR_DEFAULT
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The aspect ratio of this panel. The panel sizes itself to match this ratio. Values below 0.1f are clamped.
     */
    var aspectRatio: Float = DEFAULT_ASPECT_RATIO
        set(value) {
            field = if (value < MINIMUM_ASPECT_RATIO) {
                MINIMUM_ASPECT_RATIO
            } else {
                value
            }
            // A new layout is needed because onMeasure derives one side from this ratio.
            requestLayout()
            invalidate()
        }

    /**
     * Converted from dp to pixels once, at construction.
     */
    private val cornerRadius: Float = DrawingUtils.dpToPx(context, DRAW_ROUNDED_RADIUS_DP_VALUE.toFloat()).toFloat()
    private val cursorRadius: Float = DrawingUtils.dpToPx(context, SLIDER_RADIUS_DP_VALUE.toFloat()).toFloat()
    private val cursorStrokeWidth: Float = DrawingUtils.dpToPx(context, SLIDER_STROKE_DP_VALUE.toFloat()).toFloat()

    /**
     * borderRect is the view minus padding and a cursor-sized inset, and panelRect sits one border
     * width inside it; the clip path follows panelRect.
     */
    private val borderRect = Rect()
    private val panelRect = Rect()
    private val clipPath = Path()

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The inset lets a cursor centered on the panel edge stay inside the view; at 2 px per dp
        // that is 20 + 4 = 24 px.
        val inset = (cursorRadius + cursorStrokeWidth).toInt()

        borderRect.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )

        panelRect.set(
            borderRect.left + BORDER_WIDTH_PX,
            borderRect.top + BORDER_WIDTH_PX,
            borderRect.right - BORDER_WIDTH_PX,
            borderRect.bottom - BORDER_WIDTH_PX
        )

        // Reset first so the path holds only the new rounded rectangle, not those of earlier
        // sizes.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(panelRect),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )

        // Both the shaders and the bitmap were sized for the old panel, so they are dropped and
        // rebuilt in onDraw.
        valueGradient = null
        saturationGradient = null
        bitmapCache = null
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn when padding and inset leave no area.
        if (borderRect.width() > 0 && borderRect.height() > 0) {
            // Draw outer border
            borderPaint.color = borderColor
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = BORDER_WIDTH_PX.toFloat()

            canvas.drawRoundRect(
                RectF(borderRect),
                cornerRadius,
                cornerRadius,
                borderPaint
            )

            // Create the value gradient and update the hue bitmap if needed
            if (valueGradient == null) {
                // right equals left, so the gradient runs straight down: white at the top (value
                // 1), black at the bottom (value 0).
                val left = panelRect.left.toFloat()
                val top = panelRect.top.toFloat()
                val right = panelRect.left.toFloat()
                val bottom = panelRect.bottom.toFloat()

                valueGradient = LinearGradient(
                    left, top, right, bottom,
                    Color.WHITE, Color.BLACK,
                    Shader.TileMode.CLAMP
                )
            }

            // BitmapCache.hue records the hue last painted, so the bitmap is repainted only when
            // there is no cache or the hue has changed since.
            if (bitmapCache == null || bitmapCache?.hue != hue) {
                updateHueBitmap()
            }

            // Draw saturation/value gradient
            bitmapCache?.bitmap?.let { bitmap ->
                canvas.save()
                // Clipping to the rounded path hides the square corners of the bitmap.
                canvas.clipPath(clipPath)
                // The bitmap holds the panel alone, so it is placed at the panel's corner.
                bitmapPaint.shader = BitmapShader(
                    bitmap,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                ).apply { setLocalMatrix(Matrix().apply { setTranslate(panelRect.left.toFloat(), panelRect.top.toFloat()) }) }
                canvas.drawRect(panelRect, bitmapPaint)
                canvas.restore()
            }

            // Calculate cursor position
            val point = Point(
                (saturation * panelRect.width() + panelRect.left).toInt(),
                ((1 - value) * panelRect.height() + panelRect.top).toInt()
            )

            // Draw cursor
            val color = Color.HSVToColor(255, floatArrayOf(hue, saturation, value))

            // The cursor center above maps saturation to x and inverted value to y; with panel
            // left 24, width 200, top 24, height 150, saturation 0.5 and value 0.25 give (124,
            // 136). The fill disc is shrunk by the stroke width, so the ring drawn next covers its
            // edge.
            cursorPaint.style = Paint.Style.FILL
            cursorPaint.color = color
            canvas.drawCircle(
                point.x.toFloat(),
                point.y.toFloat(),
                cursorRadius - cursorStrokeWidth,
                cursorPaint
            )

            // The white ring's radius is reduced by half its stroke, so the stroke's outer edge
            // lands exactly on cursorRadius.
            cursorPaint.style = Paint.Style.STROKE
            cursorPaint.strokeWidth = cursorStrokeWidth
            cursorPaint.color = Color.WHITE
            canvas.drawCircle(
                point.x.toFloat(),
                point.y.toFloat(),
                cursorRadius - (cursorStrokeWidth / 2),
                cursorPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Sizes exclude padding here and have it added back at the end.
        var widthAllowed = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var heightAllowed = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        // With an exact width, height follows the ratio if it fits; a width of 400 at 4/3 gives
        // 300 when at least 300 is allowed.
        if (widthMode == MeasureSpec.EXACTLY) {
            val height = (widthAllowed / aspectRatio).toInt()
            if (heightMode != MeasureSpec.EXACTLY && height <= heightAllowed) {
                heightAllowed = height
            }
        } else {
            // With an exact height only, width is height times the ratio, if it fits.
            if (heightMode == MeasureSpec.EXACTLY) {
                val width = (heightAllowed * aspectRatio).toInt()
                if (widthMode != MeasureSpec.EXACTLY && width <= widthAllowed) {
                    widthAllowed = width
                }
            } else {
                // With neither side exact, height is derived from width. When it does not fit,
                // both allowed sizes stay as they are and the ratio is not kept.
                val height = (widthAllowed / aspectRatio).toInt()
                if (height <= heightAllowed) {
                    heightAllowed = height
                }
            }
        }

        // The padding taken off above is added back, so the panel itself gets the allowed size.
        setMeasuredDimension(
            widthAllowed + paddingLeft + paddingRight,
            heightAllowed + paddingTop + paddingBottom
        )
    }

    /**
     * Only hue, saturation and value are saved; the listener and border settings are not.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).apply {
            hue = this@ColorPanelView.hue
            saturation = this@ColorPanelView.saturation
            value = this@ColorPanelView.value
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Setting hue through its setter repaints the bitmap and invalidates, which also
            // covers the restored saturation and value.
            hue = state.hue
            saturation = state.saturation
            value = state.value
        } else {
            // A state from another class is passed through unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var update = false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the down position that decides whether this gesture may change the
                // color.
                touchPoint = Point(event.x.toInt(), event.y.toInt())
                update = updateColorFromEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                // The point is cleared before updating, so the release itself changes nothing and
                // falls through to super.onTouchEvent.
                touchPoint = null
                update = updateColorFromEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                update = updateColorFromEvent(event)
            }
        }

        // The event is consumed and the view redrawn only when saturation or value was set from
        // it.
        if (update) {
            onColorChangedListener?.let { listener ->
                val color = Color.HSVToColor(255, floatArrayOf(hue, saturation, value))
                listener.onColorChanged()
            }
            invalidate()
            return true
        }

        return super.onTouchEvent(event)
    }

    /**
     * Set the saturation and value from the given color
     */
    fun setColor(color: Int) {
        // Only saturation and value are taken; the color's hue is ignored and the listener is not
        // called.
        val newColor = FloatArray(3)
        Color.colorToHSV(color, newColor)
        this.saturation = newColor[1]
        this.value = newColor[2]
        invalidate()
    }

    /**
     * Set the saturation and value directly
     */
    fun setSatVal(sat: Float, value: Float) {
        // Values are clamped to 0..1; the listener is not called.
        this.saturation = sat.coerceIn(0f, 1f)
        this.value = value.coerceIn(0f, 1f)
        invalidate()
    }

    private fun updateColorFromEvent(event: MotionEvent): Boolean {
        // The test uses the down point, not the event position, which may lie outside the panel.
        touchPoint?.let { point ->
            if (panelRect.contains(point.x, point.y)) {
                val x = event.x
                val y = event.y

                val width = panelRect.width().toFloat()
                val height = panelRect.height().toFloat()

                val left = panelRect.left.toFloat()
                val top = panelRect.top.toFloat()

                // x is clamped to the panel; with left 24 and width 200, x 10 gives 0 (saturation
                // 0), x 124 gives 100 (0.5), and x 300 gives 200 (1).
                val satX = if (x < left) 0f
                else if (x > panelRect.right) width
                else x - left

                val valY = if (y < top) 0f
                else if (y > panelRect.bottom) height
                else y - top

                // Value is inverted, so the top row is 1 and the bottom row is 0.
                val points = floatArrayOf(satX / width, 1 - (valY / height))
                saturation = points[0].coerceIn(0f, 1f)
                value = points[1].coerceIn(0f, 1f)

                return true
            }
        }
        return false
    }

    private fun updateHueBitmap() {
        // Before layout the panel has no size, so there is nothing to allocate or paint.
        if (panelRect.width() <= 0 || panelRect.height() <= 0) return

        if (bitmapCache == null) {
            bitmapCache = BitmapCache()
        }

        // A new bitmap and canvas are made only when the panel size differs from the cached one;
        // the old bitmap is recycled first.
        if (bitmapCache?.bitmap == null || bitmapCache?.bitmap?.width != panelRect.width()
            || bitmapCache?.bitmap?.height != panelRect.height()) {
            bitmapCache?.bitmap?.recycle()

            bitmapCache?.bitmap = Bitmap.createBitmap(
                panelRect.width(),
                panelRect.height(),
                Bitmap.Config.ARGB_8888
            )

            bitmapCache?.canvas = Canvas(requireNotNull(bitmapCache?.bitmap))
        }

        // The pure hue at full saturation and value, reached at the panel's top-right corner.
        val color = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))

        saturationGradient = LinearGradient(
            panelRect.left.toFloat(),
            panelRect.top.toFloat(),
            panelRect.right.toFloat(),
            panelRect.top.toFloat(),
            Color.WHITE,
            color,
            Shader.TileMode.CLAMP
        )

        // Painting needs valueGradient, which only onDraw creates. If the hue setter runs before
        // that, the bitmap is allocated but its recorded hue is left unchanged, so onDraw paints
        // it.
        if (valueGradient != null) {
            // MULTIPLY scales the white-to-hue gradient by the white-to-black one, so the top row
            // keeps the hue gradient and the bottom row is black.
            val composed = ComposeShader(
                requireNotNull(valueGradient),
                requireNotNull(saturationGradient),
                PorterDuff.Mode.MULTIPLY
            )
            // The gradients run across the panel in view coordinates; the bitmap starts at its corner.
            composed.setLocalMatrix(Matrix().apply { setTranslate(-panelRect.left.toFloat(), -panelRect.top.toFloat()) })

            // The shader is drawn over the whole bitmap.
            gradientPaint.shader = composed
            bitmapCache?.canvas?.drawRect(
                0f, 0f,
                bitmapCache?.bitmap?.width?.toFloat() ?: 0f,
                bitmapCache?.bitmap?.height?.toFloat() ?: 0f,
                gradientPaint
            )
            // Recording the hue once painted lets onDraw skip rebuilding while the hue is unchanged.
            bitmapCache?.hue = hue
        }
    }

    /**
     * hue starts at -1, matching no real hue, so a bitmap that has not been painted is always
     * repainted.
     */
    private class BitmapCache {
        var bitmap: Bitmap? = null
        var canvas: Canvas? = null
        // No hue is -1, so a bitmap not yet painted is never taken for one painted at hue 0.
        var hue: Float = -1f
    }

    /**
     * Fields are written and read in the same order (hue, saturation, value); the parcel format
     * depends on this.
     */
    internal class SavedState : BaseSavedState {
        /**
         * Defaults match the view's own hue, saturation and value defaults.
         */
        var hue: Float = 360f
        var saturation: Float = 0f
        var value: Float = 0f

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            hue = parcel.readFloat()
            saturation = parcel.readFloat()
            value = parcel.readFloat()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeFloat(hue)
            dest.writeFloat(saturation)
            dest.writeFloat(value)
        }

        /**
         * Named CREATOR so the platform finds the Parcelable creator under the name it expects.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    private companion object {
        private const val HUE_DEFAULT_VALUE = 360f
        private const val BORDER_WIDTH_PX = 1
        private const val BORDER_COLOR_DEFAULT = -0x919192
        /**
         * Width over height: a 400 px wide panel is measured 300 px tall.
         */
        private const val DEFAULT_ASPECT_RATIO = 4f / 3f
        private const val MINIMUM_ASPECT_RATIO = 0.1f
        private const val SLIDER_RADIUS_DP_VALUE = 10
        private const val DRAW_ROUNDED_RADIUS_DP_VALUE = 8
        private const val SLIDER_STROKE_DP_VALUE = 2
    }
}
