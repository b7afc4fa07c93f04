package com.media.images.features.motion.encode

/**
 * The video of a motion photo: its size in pixels, length in ms, byte count and frame rate.
 */
data class MotionData(
    val width: Int,
    val height: Int,
    val duration: Long,
    val videoSize: Long,
    val frameRate: Long,
)
