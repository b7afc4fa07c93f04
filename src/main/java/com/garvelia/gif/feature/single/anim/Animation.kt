package com.garvelia.gif.feature.single.anim

import com.garvelia.gif.feature.single.data.TransformDelta

// ---- Animation model ----

interface Animation {
    /** Returns the transform delta for the given playback time. */
    fun deltaAt(timeMs: Long): TransformDelta
}
