/*
 * Immutable alpha animation settings whose defaults keep opacity at 1 for a duration of 4000,
 * looping ping-pong.
 */
package com.garvelia.gif.feature.single.params

import com.garvelia.gif.feature.single.anim.LoopMode

data class AlphaParams(
    val from: Float = 1f,
    val to: Float = 1f,
    val duration: Long = 4000,
    val loopMode: LoopMode = LoopMode.PING_PONG,
    val blink: Boolean = true,
    val blinkDuration: Long = 0L,
)
