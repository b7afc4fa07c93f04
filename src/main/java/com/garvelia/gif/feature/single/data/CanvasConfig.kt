package com.garvelia.gif.feature.single.data

/**
 * Canvas 配置：背景色、padding、scene 比例、圆角
 */
data class CanvasConfig(
    val paddingRatio: Float,          // 内边距比例
    val cornerRadiusRatio: Float,     // 圆角比例
    val rotation: Float,              // 画布旋转
    val backgroundColor: Int,
    val sceneRatio: Float = 1f,       // Scene 宽高比
)
