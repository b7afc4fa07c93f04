/*
 * Pairs a FrameSource with an enabled flag; as a data class it compares by value.
 */
package com.garvelia.gif.feature.gifmaker.adapter

import com.garvelia.gif.feature.gifmaker.view.FrameSource

data class FrameSourceWrapper(
    val frameSource: FrameSource,
    val isEnabled: Boolean
)
