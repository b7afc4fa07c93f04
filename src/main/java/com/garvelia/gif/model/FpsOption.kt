/*
 * One frame-rate choice with labels, flags and an estimated frame count.
 */
package com.garvelia.gif.model

data class FpsOption(
    val fps: Int,
    val desc: String,
    val extra: String = "",
    val isExceeded: Boolean,
    val isRecommended: Boolean,
    val estimatedFrames: Int
)
