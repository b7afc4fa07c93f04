/*
 * Shows a horizontal slider for an alpha value from 0 to 100. The track is drawn over a
 * checkerboard, with a gradient from the opaque color at the left to a fully transparent color at
 * the right. Touch input maps the finger x to a value, where the left end is 100 and the right end
 * is 0. The view then redraws and notifies the listener. onDraw reads color and value, so both
 * setters invalidate the view.
 */
package com.github.daldeno.widget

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
import androidx.core.graphics.toColorInt

/**
 * 透明度滑块视图
 * 用于调整颜色的透明度。
 */
class AlphaSliderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	/**
	 * 当前颜色
	 */
	var color: Int = Color.BLACK
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * 当前透明度值 (0-100)
	 */
	var value: Int = 100
		set(value) {
			// Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
			field = value.coerceIn(0, 100)
			invalidate()
		}

	var isDragging = false
	/**
	 * Called only from touch-driven updates, and only when the value changes. Setting value
	 * directly does not call it.
	 */
	var onValueChangeListener: ((Int) -> Unit)? = null
	private val checkerSize = dpToPx(6f)
	private val trackHeight = dpToPx(24f)
	private val thumbPadding = dpToPx(12f)
	private val thumbRadius = dpToPx(9f)
	private val cornerRadius = dpToPx(12f)

	private val trackBasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		color = Color.WHITE
	}

	private val checkerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		color = "#CCCCCC".toColorInt()
	}

	private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}

	private val thumbOuterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		color = Color.WHITE
	}

	private val thumbInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = MeasureSpec.getSize(widthMeasureSpec)
		// Height ignores the spec and is always 2 × 12dp = 24dp. This equals trackHeight, so the
		// track fills the view and trackTop in onDraw is 0.
		val height = (thumbPadding * 2).toInt()
		setMeasuredDimension(width, height)
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				isDragging = true
				// Stops scrolling parents from taking over the gesture while the thumb is dragged.
				// The flag is released on UP or CANCEL.
				parent?.requestDisallowInterceptTouchEvent(true)
				updateValueFromX(event.x)
				return true
			}

			MotionEvent.ACTION_MOVE -> {
				if (isDragging) {
					updateValueFromX(event.x)
				}
				return true
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				isDragging = false
				parent?.requestDisallowInterceptTouchEvent(false)
				return true
			}
			else -> return super.onTouchEvent(event)
		}
	}

	private fun updateValueFromX(x: Float) {
		val width = width.toFloat()
		val trackLeft = thumbPadding
		val trackRight = width - thumbPadding
		val trackWidth = trackRight - trackLeft

		// 右端为 0，左端为 100
		val progress = ((trackRight - x) / trackWidth).coerceIn(0f, 1f)
		// toInt truncates, so a progress of 0.999 yields 99.
		val newValue = (progress * 100).toInt()

		if (newValue != value) {
			value = newValue
			invalidate()
			onValueChangeListener?.invoke(value)
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val width = width.toFloat()
		val height = height.toFloat()
		val trackTop = (height - trackHeight) / 2f
		val trackRect = RectF(0f, trackTop, width, trackTop + trackHeight)
		val clipPath = android.graphics.Path().apply {
			addRoundRect(trackRect, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW)
		}

		canvas.save()
		canvas.clipPath(clipPath)
		canvas.drawRect(trackRect, trackBasePaint)

		val tileSize = checkerSize
		// The extra column and row cover the partial tile at the edges. The clip path trims the
		// overflow.
		val cols = (trackRect.width() / tileSize).toInt() + 1
		val rows = (trackRect.height() / tileSize).toInt() + 1
		for (row in 0 until rows) {
			for (col in 0 until cols) {
				val left = trackRect.left + col * tileSize
				val top = trackRect.top + row * tileSize
				// Alternate tiles are drawn in white with the base paint, which makes the checker
				// pattern.
				val paint = if ((row + col) % 2 == 0) checkerPaint else trackBasePaint
				canvas.drawRect(left, top, left + tileSize, top + tileSize, paint)
			}
		}

		// 直接绘制渐变
		val fullColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
		val transparentColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
		val gradient = LinearGradient(
			trackRect.left, 0f, trackRect.right, 0f, fullColor, transparentColor, Shader.TileMode.CLAMP
		)
		gradientPaint.shader = gradient
		canvas.drawRect(trackRect, gradientPaint)

		// Restored before the thumb is drawn, so the thumb circles are not cut by the rounded
		// clip.
		canvas.restore()

		val thumbTrackLeft = trackRect.left + thumbPadding
		val thumbTrackRight = trackRect.right - thumbPadding
		val trackWidth = thumbTrackRight - thumbTrackLeft
		// Uses the same 12dp inset as updateValueFromX, because trackRect spans the full width.
		// Value 100 puts the thumb at the left inset and 0 at the right inset.
		val thumbX = thumbTrackRight - (this.value / 100f * trackWidth)
		val thumbY = height / 2f

		// Inner alpha is value × 2.55, truncated, so a value of 50 gives 127.
		thumbInnerPaint.color = Color.argb(
			(this.value / 100f * 255f).toInt(),
			Color.red(color),
			Color.green(color),
			Color.blue(color)
		)

		// 绘制拇指
		canvas.drawCircle(thumbX, thumbY, thumbPadding, thumbOuterPaint)
		// The white outer circle has radius 12dp and the colored inner circle 9dp, which leaves a
		// 3dp white ring.
		canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbInnerPaint)
	}

	private fun dpToPx(dp: Float): Float {
		return dp * resources.displayMetrics.density
	}
}
