package com.garvelia.gif.feature.gifmaker.model

import android.graphics.RectF

/**
 * What to take from a video: its size, the segment in milliseconds, how many frames a second to
 * extract, the GIF's frame rate, the output scale (1 = full size) and the crop as fractions of the
 * frame (null = whole frame).
 */
data class VideoExtract(
    val width: Int,
    val height: Int,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val extractFPS: Int,
    val gifFps: Int,
    val scale: Float,
    val crop: RectF?
)
