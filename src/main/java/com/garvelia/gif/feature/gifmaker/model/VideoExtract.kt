package com.garvelia.gif.feature.gifmaker.model

import android.graphics.RectF

/**
 * What to take from a video: its shown size, the segment in ms, the rate frames are sampled at,
 * the rate the GIF plays them at, the output scale (1 keeps the size) and the crop as fractions
 * of the frame (null keeps the whole frame).
 */
data class VideoExtract(
    val width: Int,
    val height: Int,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val extractFPS: Int,
    val gifFPS: Int,
    val scale: Float,
    val crop: RectF?
)
