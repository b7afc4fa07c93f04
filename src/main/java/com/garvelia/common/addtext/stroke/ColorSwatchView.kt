/*
 * Draws a circular color swatch: a filled disc and, when a stroke color is set, a ring around it.
 * Each property setter calls invalidate() so that onDraw repaints with the new value. Both circles
 * are centred in the view, and their radius comes from the view's smaller side.
 */
package com.garvelia.common.addtext.stroke

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lorretec.utils.UiUtil
import com.garvelia.R
import kotlin.math.min

class ColorSwatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The fill color is drawn whether or not a ring is shown.
     */
    var fillColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When this is null, no ring is drawn and only the padded fill disc appears.
     */
    var strokeColor: Int? = null
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth: Float = UiUtil.dpToPx(context, 2f).toFloat()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This is the inset of the fill disc from the outer edge. If it is larger than strokeWidth, a
     * gap shows between the fill and the ring.
     */
    val strokePadding = resources.getDimension(R.dimen.space_2)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f

        rect.set(0f, 0f, width.toFloat(), height.toFloat())

        // Draw stroke ring when a stroke color is set
        strokeColor?.let {
            paint.style = Paint.Style.STROKE
            paint.color = it
            paint.strokeWidth = strokeWidth
            // The stroke is centred on the path, so the radius is pulled in by half the stroke
            // width to keep the ring inside the bounds. For a 40×40 view with a 4px stroke, radius
            // 20 becomes 18, and the ring covers 16 to 20.
            canvas.drawCircle(cx, cy, radius - strokeWidth / 2f, paint)
        }

        // Draw fill with padding to create gap between fill and stroke
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        // The fill radius uses strokePadding even when no ring is drawn.
        canvas.drawCircle(cx, cy, radius - strokePadding, paint)
    }
}
