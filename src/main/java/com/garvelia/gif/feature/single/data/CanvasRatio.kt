package com.garvelia.gif.feature.single.data

/** 画布宽高比 */
data class CanvasRatio(
    val widthRatio: Float,
    val heightRatio: Float
)
