/*
 * Serializable enum with three direction values: FORWARD, REVERSE and CYCLE.
 */
package com.garvelia.gif.feature.gifmaker.model

import kotlinx.serialization.Serializable

@Serializable
enum class PlayDirection {
    FORWARD,
    REVERSE,
    CYCLE
}
