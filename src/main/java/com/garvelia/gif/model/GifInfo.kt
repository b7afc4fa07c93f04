/*
 * Holds a GIF's dimensions, frame count, duration, frame rate and file size.
 */
package com.garvelia.gif.model

data class GifInfo(
    val width: Int,
    val height: Int,
    val frameCount: Int,
    val durationMs: Int,
    val fps: Float,
    val fileSize: Long
)
