/*
 * Draws a small half-transparent rounded rectangle that marks where a watermark will sit inside
 * this layout's bounds. Size, corner radius, padding and color come from XML attributes, falling
 * back to dp defaults scaled by screen density. Each setter stores its value and calls invalidate,
 * so onDraw recomputes the rectangle from the current width, height and location on the next pass.
 */
package com.media.images.features.watermark

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.media.images.R
import com.media.images.features.watermark.data.WatermarkLocation

class WatermarkLocationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This one paint is used for every draw, and its color and alpha set the marker's look.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var rectBackgroundColor = Color.BLACK

    // 初始化默认值
    private var rectWidth = 28.dpToPx(context).toFloat()

    private var rectHeight = 8.dpToPx(context).toFloat()

    private var rectRadius = 2.dpToPx(context).toFloat()

    private var edgePadding = 8.dpToPx(context).toFloat()

    private var location = WatermarkLocation.BOTTOM_RIGHT

    init {
        // 允许 ViewGroup 执行 onDraw
        setWillNotDraw(false)

        // Any attribute absent from the layout keeps the dp default from the field initializers,
        // which run before this block.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WatermarkLocationView)
        rectBackgroundColor = typedArray.getColor(R.styleable.WatermarkLocationView_rectBackgroundColor, Color.BLACK)
        rectWidth = typedArray.getDimension(R.styleable.WatermarkLocationView_rectWidth, rectWidth)
        rectHeight = typedArray.getDimension(R.styleable.WatermarkLocationView_rectHeight, rectHeight)
        rectRadius = typedArray.getDimension(R.styleable.WatermarkLocationView_rectRadius, rectRadius)
        edgePadding = typedArray.getDimension(R.styleable.WatermarkLocationView_edgePadding, edgePadding)

        typedArray.recycle()

        // 设置默认的半透明效果
        paint.color = rectBackgroundColor
        // Alpha 128 of 255 draws the marker at about half opacity; setRectBackgroundColor later
        // replaces it with the alpha of the color passed in.
        paint.alpha = 128

    }

    fun setRectBackgroundColor(value: Int) {
        rectBackgroundColor = value
        paint.color = value
        invalidate()
    }

    fun setRectWidth(value: Float) {
        rectWidth = value
        invalidate()
    }

    fun setRectHeight(value: Float) {
        rectHeight = value
        invalidate()
    }

    fun setRectRadius(value: Float) {
        rectRadius = value
        invalidate()
    }

    fun setEdgePadding(value: Float) {
        edgePadding = value
        invalidate()
    }

    fun setLocation(location: WatermarkLocation) {
        this.location = location
        invalidate()
    }

    /**
     * Truncates toward zero, so 3dp at density 2.75 gives 8px rather than 8.25.
     */
    private fun Int.dpToPx(context: Context): Int =
        (this * context.resources.displayMetrics.density).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // 根据位置确定矩形位置
        val rect = when (location) {
            // The corner cases sit edgePadding away from their two nearest edges; top-left anchors
            // left and top and grows right and down.
            WatermarkLocation.TOP_LEFT -> {
                val left = edgePadding
                val top = edgePadding
                val rectWidth = rectWidth
                RectF(left, top, left + rectWidth, top + rectHeight)
            }

            WatermarkLocation.TOP_RIGHT -> {
                val right = width - edgePadding
                val top = edgePadding
                val rectWidth = rectWidth
                val left = right - rectWidth
                RectF(left, top, right, top + rectHeight)
            }

            WatermarkLocation.BOTTOM_LEFT -> {
                val left = edgePadding
                val bottom = height - edgePadding
                val rectWidth = rectWidth
                val top = bottom - rectHeight
                RectF(left, top, left + rectWidth, bottom)
            }

            // Anchored at right and bottom: in a 300x200 view with padding 8 and a 28x8 rect,
            // right is 292, left 264, bottom 192 and top 184.
            WatermarkLocation.BOTTOM_RIGHT -> {
                val right = width - edgePadding
                val bottom = height - edgePadding
                val rectWidth = rectWidth
                val left = right - rectWidth
                val top = bottom - rectHeight
                RectF(left, top, right, bottom)
            }

            // Centered on the view, with edgePadding unused.
            WatermarkLocation.CENTER -> {
                val centerX = width / 2
                val centerY = height / 2
                val rectWidth = rectWidth
                val left = centerX - rectWidth / 2
                val top = centerY - rectHeight / 2
                val right = centerX + rectWidth / 2
                val bottom = centerY + rectHeight / 2
                RectF(left, top, right, bottom)
            }
        }

        // The same radius on both axes gives circular corners.
        canvas.drawRoundRect(rect, rectRadius, rectRadius, paint)
    }
}
