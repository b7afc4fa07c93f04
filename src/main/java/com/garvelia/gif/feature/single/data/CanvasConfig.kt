package com.garvelia.gif.feature.single.data

/**
 * Canvas 配置：背景色、padding、scene 比例、圆角
 */
data class CanvasConfig(
    val backgroundColor: Int,
    val paddingRatio: Float,          // 内边距比例
    val sceneRatio: Float,            // Scene 宽高比
    val cornerRadiusRatio: Float,     // 圆角比例
)
