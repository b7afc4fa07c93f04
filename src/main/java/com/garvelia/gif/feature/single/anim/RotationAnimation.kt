/*
 * Rotates content about a fixed pivot, interpolating the angle linearly in eased progress. With
 * angles 0 to 90, progress 0.5 gives 45.
 */
package com.garvelia.gif.feature.single.anim

import com.google.android.material.math.MathUtils
import com.garvelia.gif.feature.single.data.TransformDelta

class RotationAnimation(
    durationMs: Long, loopMode: LoopMode, easing: AndroidInterpolatorEasing,
    val fromAngle: Float, val toAngle: Float,
    val pivotX: Float, val pivotY: Float,
) : ProceduralAnimation(durationMs, loopMode, easing) {

    override fun deltaForProgress(p: Float) =
        TransformDelta(
            rotation = MathUtils.lerp(fromAngle, toAngle, p),
            rotationPivotX = pivotX, rotationPivotY = pivotY
        )
}
