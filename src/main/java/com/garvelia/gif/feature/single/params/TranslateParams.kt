package com.garvelia.gif.feature.single.params

import com.garvelia.gif.feature.single.anim.LoopMode
import com.garvelia.gif.feature.single.anim.TranslateDirection

/**
 * 平移参数
 */
data class TranslateParams(
    val from: Float = 0f,
    val to: Float = 0f,
    val duration: Long = 4000,
    val loopMode: LoopMode = LoopMode.PING_PONG,
    val direction: TranslateDirection = TranslateDirection.RIGHT,
)
