/*
 * Turns animation frames into scroll steps: each invoke gets an AnimationScope and forwards the
 * change in scope.e since the last frame. The shared accumulated ref holds what was already
 * forwarded, so it is updated after every frame. Kind 0 passes deltas to b, and other kinds scroll
 * through f and report what was consumed.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class FlingAnimationLambda(
    private val target: Float,
    private val accumulated: Ref.FloatRef,
    private val scrollScope: ScrollScope,
    private val consumer: (Float) -> Unit,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val scope = value as AnimationScope<Float, AnimationVector1D>
        when (kind) {
            0 -> {
                // Magnitudes are compared so either direction works: with target -100 and e at
                // -120, this branch is taken.
                if (Math.abs(scope.e.value.toFloat()) >= Math.abs(target)) {
                    val newValue = SnapFlingBehaviorKt.d(scope.e.value.toFloat(), target)
                    SnapFlingBehaviorKt.b(scope, scrollScope, consumer, newValue - accumulated.element)
                    scope.a()
                    accumulated.element = newValue
                } else {
                    SnapFlingBehaviorKt.b(scope, scrollScope, consumer, scope.e.value.toFloat() - accumulated.element)
                    accumulated.element = scope.e.value.toFloat()
                }
                return Unit
            }
            else -> {
                val newValue = SnapFlingBehaviorKt.d(scope.e.value.toFloat(), target)
                val diff = newValue - accumulated.element
                var consumed = 0f
                try {
                    consumed = scrollScope.f(diff)
                } catch (_: CancellationException) {
                    scope.a()
                }
                consumer.invoke(consumed)
                val absDiff = Math.abs(diff - consumed)
                // Example: diff 10 and consumed 9.4 leave 0.6, which is above 0.5, so a is called.
                if (absDiff > 0.5f || newValue != scope.e.value.toFloat()) {
                    scope.a()
                }
                // Adding consumed rather than diff means any unconsumed part shows up again in the
                // next frame's diff.
                accumulated.element = accumulated.element + consumed
                return Unit
            }
        }
    }
}
