package com.garvelia.gif.feature.gifmaker.model

import android.graphics.RectF

/**
 * GIF合成参数
 *
 * @property maxWidth 最大宽度
 * @property maxHeight 最大高度
 * @property dataCount 图片总数
 * @property fps 每秒帧数
 * @property resolutionScale 分辨率比例
 */
data class GifMakerSaveParams(
    val canvasViewWidth: Int,
    val canvasViewHeight: Int,
    val maxWidth: Int,
    val maxHeight: Int,
    val isLoop: Boolean,
    val dataCount: Int,
    val fileName: String,
    val fps: Float,
    val crop: RectF?,
    val resolutionScale: Float,
    val stickers: List<Any>?,
    val filterInfo: FilterInfo?,
    val backgroundColor: Int,
    val progressBarStyle: ProgressBarStyle?
)
