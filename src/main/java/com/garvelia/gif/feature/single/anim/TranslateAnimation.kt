/*
 * Shifts content along a direction, interpolating a fraction from percents that are converted once
 * at construction. From 0 to 50 percent at progress 0.5 gives fraction 0.25, multiplied by
 * direction.dx and direction.dy.
 */
package com.garvelia.gif.feature.single.anim

import com.google.android.material.math.MathUtils
import com.garvelia.gif.feature.single.data.TransformDelta

class TranslateAnimation(
    fromPercent: Float, toPercent: Float,
    durationMs: Long, loopMode: LoopMode, easing: AndroidInterpolatorEasing,
    val direction: TranslateDirection,
) : ProceduralAnimation(durationMs, loopMode, easing) {

    val fromFraction = fromPercent / 100f
    val toFraction = toPercent / 100f

    override fun deltaForProgress(p: Float): TransformDelta {
        val frac = MathUtils.lerp(fromFraction, toFraction, p)
        return TransformDelta(translateX = frac * direction.dx, translateY = frac * direction.dy)
    }
}
