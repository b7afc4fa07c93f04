/*
 * Base for the animations here: deltaAt folds time into one cycle, applies ping-pong and easing,
 * and hands the result to deltaForProgress.
 */
package com.garvelia.gif.feature.single.anim

import com.garvelia.gif.feature.single.data.TransformDelta
import kotlin.math.abs

sealed class ProceduralAnimation(
    val durationMs: Long,
    val loopMode: LoopMode,
    val easing: AndroidInterpolatorEasing,
) : Animation {

    override fun deltaAt(timeMs: Long): TransformDelta {
        val duration = cycleDurationMs()
        // A zero cycle duration makes this modulo throw ArithmeticException.
        val raw = (timeMs % duration).toFloat() / duration
        val progress = if (loopMode == LoopMode.PING_PONG) {
            // Raw 0.25 and raw 0.75 both become 0.5.
            1f - abs(1f - raw * 2f)
        } else {
            raw
        }
        val eased = easing.interpolator.getInterpolation(progress.coerceIn(0f, 1f))
        return deltaForProgress(eased)
    }

    open fun cycleDurationMs(): Long = durationMs

    abstract fun deltaForProgress(progress: Float): TransformDelta
}
