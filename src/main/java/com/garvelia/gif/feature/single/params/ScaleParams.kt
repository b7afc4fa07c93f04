package com.garvelia.gif.feature.single.params

import com.garvelia.gif.feature.single.anim.LoopMode

/**
 * Scale 动画参数
 */
data class ScaleParams(
    val from: Float = 1.0f,
    val to: Float = 1.0f,
    val duration: Long = 4000,
    val loopMode: LoopMode = LoopMode.PING_PONG,
    val pivotX: Float = 0.5f,
    val pivotY: Float = 0.5f,
)
