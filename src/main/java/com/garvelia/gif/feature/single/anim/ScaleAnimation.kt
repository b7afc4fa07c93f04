/*
 * Scales content uniformly about a fixed pivot. One interpolated factor goes to both axes, so from
 * 1 to 2 at progress 0.5 gives 1.5 on X and Y.
 */
package com.garvelia.gif.feature.single.anim

import com.google.android.material.math.MathUtils
import com.garvelia.gif.feature.single.data.TransformDelta

class ScaleAnimation(
    durationMs: Long, loopMode: LoopMode, easing: AndroidInterpolatorEasing,
    val fromScale: Float, val toScale: Float,
    val pivotX: Float, val pivotY: Float,
) : ProceduralAnimation(durationMs, loopMode, easing) {

    override fun deltaForProgress(p: Float) =
        TransformDelta(
            scaleX = MathUtils.lerp(fromScale, toScale, p),
            scaleY = MathUtils.lerp(fromScale, toScale, p),
            scalePivotX = pivotX, scalePivotY = pivotY
        )
}
