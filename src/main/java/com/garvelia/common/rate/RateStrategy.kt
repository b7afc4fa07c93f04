package com.garvelia.common.rate

/**
 * When the rate prompt is offered: GIFRateManager reads it by ordinal (0: seven days after the last
 * prompt, 1: every tenth GIF made).
 */
enum class RateStrategy {
    TIME_BASED,
    COUNT_BASED
}
