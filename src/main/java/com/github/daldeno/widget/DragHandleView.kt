/*
 * Draws a rounded pill 32dp wide and 4dp tall, centered in the view. The view's height is fixed by
 * sizeMode: 24dp when compact and 36dp otherwise. Inflating from XML reads the mode from an
 * attribute that defaults to compact, while a view built in code starts in full mode. The pill
 * color comes from the theme's colorOutline, with a hard-coded fallback.
 */
package com.github.daldeno.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.daldeno.R
import com.google.android.material.color.MaterialColors

/**
 * 拖拽手柄视图
 * 用于在弹窗中提供拖拽功能。
 */
class DragHandleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

	// 大小模式常量：全尺寸
	companion object {
		const val SIZE_MODE_FULL = 0
		const val SIZE_MODE_COMPACT = 1
	}

	private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val handleRect = RectF()

	// 大小模式
	var sizeMode: Int = SIZE_MODE_FULL
		set(value) {
			// Only reacts to a real change. It requests a layout because the measured height
			// depends on the mode.
			if (field != value) {
				field = value
				requestLayout()
				invalidate()
			}
		}

	// 手柄宽度
	private val handleWidth: Float

	// 手柄高度
	private val handleHeight: Float

	// 圆角半径
	private val cornerRadius: Float

	init {
		// 从XML属性中获取大小模式
		attrs?.let {
			val typedArray = context.obtainStyledAttributes(it, R.styleable.secondAttrIds, defStyleAttr, 0)
			// Without the attribute, a view inflated from XML ends up compact, unlike the full
			// default of the property.
			sizeMode = typedArray.getInt(R.styleable.secondAttrIds_handleSizeMode, SIZE_MODE_COMPACT)
			// The TypedArray must be recycled after it is read.
			typedArray.recycle()
		}

		// 计算手柄尺寸
		val density = context.resources.displayMetrics.density
		handleWidth = 32f * density
		handleHeight = 4f * density
		cornerRadius = 2f * density

		// 设置手柄颜色
		handlePaint.color = MaterialColors.getColor(context, R.attr.colorOutline, 0x1F000000)
	}

	/**
	 * 测量手柄视图尺寸
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = MeasureSpec.getSize(widthMeasureSpec)
		// The height spec is ignored. At density 2, compact gives 48px, and any other value, not
		// just FULL, gives 72px.
		val fixedHeight = when (sizeMode) {
			SIZE_MODE_COMPACT -> {
				(24f * context.resources.displayMetrics.density).toInt()
			}
			else -> {
				(36f * context.resources.displayMetrics.density).toInt()
			}
		}
		setMeasuredDimension(width, fixedHeight)
	}

	/**
	 * 绘制手柄
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Centers the pill. For example, width 200px with a 64px handle gives x0 = 68.
		val x0 = (width - handleWidth) / 2
		val y0 = (height - handleHeight) / 2
		handleRect.set(x0, y0, x0 + handleWidth, y0 + handleHeight)
		canvas.drawRoundRect(handleRect, cornerRadius, cornerRadius, handlePaint)
	}
}
