package com.garvelia.gif.feature.single.anim

/** Direction of a translate animation as a unit step on each axis (y grows downwards). */
enum class TranslateDirection(val dx: Float, val dy: Float) {
    LEFT(-1f, 0f),
    RIGHT(1f, 0f),
    UP(0f, -1f),
    DOWN(0f, 1f),
    LEFT_UP(-1f, -1f),
    RIGHT_UP(1f, -1f),
    LEFT_DOWN(-1f, 1f),
    RIGHT_DOWN(1f, 1f)
}
