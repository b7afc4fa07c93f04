/*
 * Fades alpha between two values over a cycle, or flashes it in stepped mode. Stepped mode uses
 * steppedDurationMs as the cycle and ignores fromAlpha and toAlpha.
 */
package com.garvelia.gif.feature.single.anim

import com.google.android.material.math.MathUtils
import com.garvelia.gif.feature.single.data.TransformDelta

class AlphaAnimation(
    durationMs: Long, loopMode: LoopMode, easing: AndroidInterpolatorEasing,
    val fromAlpha: Float, val toAlpha: Float,
    val stepped: Boolean,
    val steppedDurationMs: Long,
) : ProceduralAnimation(durationMs, loopMode, easing) {

    override fun cycleDurationMs(): Long = if (stepped) steppedDurationMs else durationMs

    override fun deltaForProgress(p: Float): TransformDelta =
        if (stepped) {
            // Eased progress below 0.5 gives 0; anything else gives 1.
            TransformDelta(alpha = if (p < 0.5f) 0f else 1f)
        } else {
            TransformDelta(alpha = MathUtils.lerp(fromAlpha, toAlpha, p))
        }
}
