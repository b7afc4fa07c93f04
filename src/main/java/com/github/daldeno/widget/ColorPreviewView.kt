/*
 * Draws a rounded rectangle that previews a color. It paints a white base, then a grey
 * checkerboard, then the color on top, so a translucent color shows the pattern through it.
 * setColor stores the full ARGB value in the paint and triggers a redraw, and onDraw clips
 * everything to the rounded corners.
 */
package com.github.daldeno.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt

/**
 * 颜色预览视图
 * 用于预览颜色及其透明度。
 */
class ColorPreviewView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	// 网格大小
	private val checkerSize = dpToPx(6f)

	// 白色背景画笔
	private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		color = "#FFFFFF".toColorInt()
	}

	// 网格画笔
	private val checkerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		color = "#CCCCCC".toColorInt()
	}

	// 颜色画笔
	private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}

	// 圆角半径
	private val cornerRadius = dpToPx(8f)

	/**
	 * 设置颜色
	 */
	fun setColor(color: Int) {
		// The alpha channel is kept, and that is what lets the checkerboard show through.
		colorPaint.color = color
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		val width = width.toFloat()
		val height = height.toFloat()
		val rect = RectF(0f, 0f, width, height)

		// 创建圆角矩形路径
		val clipPath = android.graphics.Path().apply {
			addRoundRect(rect, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW)
		}

		canvas.save()
		canvas.clipPath(clipPath)

		// 绘制白色背景
		canvas.drawRect(rect, basePaint)

		// 绘制网格
		val tileSize = checkerSize
		// The extra column and row cover partial tiles. The clip trims anything past the rounded
		// edge.
		val cols = (rect.width() / tileSize).toInt() + 1
		val rows = (rect.height() / tileSize).toInt() + 1
		for (row in 0 until rows) {
			for (col in 0 until cols) {
				// No offset is added, because rect starts at the origin.
				val left = col * tileSize
				val top = row * tileSize
				val paint = if ((row + col) % 2 == 0) checkerPaint else basePaint
				canvas.drawRect(left, top, left + tileSize, top + tileSize, paint)
			}
		}

		// 绘制颜色
		canvas.drawRect(rect, colorPaint)

		// Pairs with the save before clipPath, so the clip does not leak into later drawing.
		canvas.restore()
	}

	private fun dpToPx(dp: Float): Float {
		return dp * resources.displayMetrics.density
	}
}
