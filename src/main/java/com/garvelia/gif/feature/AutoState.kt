/*
 * Holds a target byte size and two boolean flags as an immutable value with data-class equality.
 */
package com.garvelia.gif.feature

data class AutoState(
    val targetSizeBytes: Long,
    val keepResolution: Boolean,
    val noDropFrames: Boolean
)
