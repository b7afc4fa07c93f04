package com.garvelia.gif.feature.single.frag

/** The axis an offset slider moves along. */
enum class OffsetDirection {
    X,
    Y
}
