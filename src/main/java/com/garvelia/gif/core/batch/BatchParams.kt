package com.garvelia.gif.core.batch

import com.github.calranix.gif.GifDropLevel

/**
 * One setting of the GIF compressor for a batch item: gifsicle's -O level, --lossy, --colors, the
 * scale in percent, and the frame-drop level (null: no frames dropped).
 */
data class BatchParams(
    val optimizeLevel: Int,
    val lossy: Int,
    val colors: Int,
    val resizePercent: Int,
    val dropLevel: GifDropLevel? = null,
)
