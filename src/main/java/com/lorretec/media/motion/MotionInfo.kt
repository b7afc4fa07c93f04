/*
 * Bundles a primary-image flag, a video length and a presentation timestamp.
 */
package com.lorretec.media.motion

data class MotionInfo(
    val hasPrimaryImage: Boolean,
    val videoLength: Long,
    val presentationTimestampUs: Long
)
