package com.garvelia.gif.feature.single.anim

/** How an animation repeats: back and forth, or from the start again. */
enum class LoopMode {
    PING_PONG,
    RESTART
}
