package com.garvelia.common.addtext.stroke

/**
 * Which of the three gradient stops (start, middle, end) a colour belongs to.
 */
enum class GradientColorPosition {
    START,
    MIDDLE,
    END
}
