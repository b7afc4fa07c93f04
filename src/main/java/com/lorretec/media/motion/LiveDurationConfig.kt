/*
 * Holds minimum, maximum and recommended durations in milliseconds, each defaulting to zero.
 */
package com.lorretec.media.motion

data class LiveDurationConfig(
    val minDurationMs: Long = 0L,
    val maxDurationMs: Long = 0L,
    val recommendDurationMs: Long = 0L
)
