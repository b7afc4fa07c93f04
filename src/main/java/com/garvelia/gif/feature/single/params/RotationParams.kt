package com.garvelia.gif.feature.single.params

import com.garvelia.gif.feature.single.anim.LoopMode

/**
 * 旋转参数
 */
data class RotationParams(
    val from: Float = 0f,
    val to: Float = 0f,
    val pivotX: Float = 0.5f,
    val pivotY: Float = 0.5f,
    val duration: Long = 4000,
    val loopMode: LoopMode = LoopMode.PING_PONG,
)
