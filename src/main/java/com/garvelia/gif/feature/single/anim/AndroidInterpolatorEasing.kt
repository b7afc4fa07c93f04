package com.garvelia.gif.feature.single.anim

import android.view.animation.AccelerateDecelerateInterpolator

/** Wraps an android.view.animation interpolator. */
class AndroidInterpolatorEasing(
    val interpolator: AccelerateDecelerateInterpolator,
) : Easing
