package com.garvelia.gif.feature.single.data

/** GIF 导出配置 */
data class GifExportConfig(
    val fileName: String,
    val resolution: Int,
    val durationMultiplier: Int
)
