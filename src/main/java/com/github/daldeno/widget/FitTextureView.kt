/*
 * A TextureView that shrinks one side to match a video's aspect ratio. setVideoSize stores the
 * size and ratio and requests a layout. onMeasure then fits that ratio inside the size the parent
 * offers. Until a positive size is set, measuring falls back to the default TextureView behavior.
 */
package com.github.daldeno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * 适配视频尺寸的TextureView
 * 自动根据视频宽高比调整视图尺寸。
 */
class FitTextureView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

	/**
	 * 视频宽度
	 */
	var videoWidth = 0

	/**
	 * 视频高度
	 */
	var videoHeight = 0

	/**
	 * 宽高比
	 */
	var aspectRatio = 1f

	/**
	 * 设置视频尺寸
	 * @param width 视频宽度
	 * @param height 视频高度
	 */
	fun setVideoSize(width: Int, height: Int) {
		// A zero or negative width or height is ignored, and the previous size and ratio are kept.
		if (width > 0 && height > 0) {
			videoWidth = width
			videoHeight = height
			aspectRatio = width.toFloat() / height
			requestLayout()
		}
	}

	/**
	 * 测量视图尺寸
	 * @param widthMeasureSpec 宽度测量规格
	 * @param heightMeasureSpec 高度测量规格
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		var parentWidth = MeasureSpec.getSize(widthMeasureSpec)
		var parentHeight = MeasureSpec.getSize(heightMeasureSpec)

		if (videoWidth > 0 && videoHeight > 0) {
			val parentRatio = parentWidth.toFloat() / parentHeight.toFloat()

			// Example: a parent of 1080×1920 has ratio 0.5625. A 16:9 video (1.778) is wider, so
			// the height becomes 1080 / 1.778 ≈ 607.
			if (aspectRatio > parentRatio) {
				parentHeight = (parentWidth / aspectRatio).toInt()
			} else {
				parentWidth = (parentHeight * aspectRatio).toInt()
			}

			setMeasuredDimension(parentWidth, parentHeight)
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		}
	}

}
