/*
 * Calls scope.a with the target and velocity, then stores the target in the shared float
 * reference; both values of kind run these same two steps.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

class AnchoredDragFunction2(
    val scope: AnchoredDragScope,
    val offsetRef: Ref.FloatRef,
    val kind: Int
) : (Float, Float) -> Unit {
    override fun invoke(target: Float, velocity: Float) {
        when (kind) {
            0 -> {
                scope.a(target, velocity)
                offsetRef.element = target
            }
            else -> {
                scope.a(target, velocity)
                offsetRef.element = target
            }
        }
    }
}
