package com.garvelia.common.color

/**
 * Holds three color ints for one gradient, in order from start to end.
 */
data class GradientColors(
    val start: Int,

    // between start and end
    val middle: Int,

    val end: Int,
)
