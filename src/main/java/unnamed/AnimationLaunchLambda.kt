/*
 * Builds an AnimationScope from the frame time it is called with. It passes that scope, with the
 * stored animation, state, start float and update action, to SuspendAnimationKt.h, then publishes
 * it through the shared reference.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SuspendAnimationKt
import kotlin.jvm.internal.Ref

class AnimationLaunchLambda(
    val scopeRef: Ref.ObjectRef<Any?>,
    val initialValue: Any?,
    val animation: Animation<Any?, AnimationVector>,
    val startVelocity: AnimationVector,
    val animationState: AnimationState<Any?, AnimationVector>,
    val startFloat: Float,
    val updateAction: (Any?) -> Unit
) : (Long) -> Unit {
    override fun invoke(nanos: Long) {
        val output = AnimationScope(
            this.initialValue,
            this.animation.c(),
            this.startVelocity,
            nanos,
            this.animation.g(),
            nanos,
            AnimationStateLambda(1, this.animationState)
        )
        SuspendAnimationKt.h(
            output,
            nanos,
            this.startFloat,
            this.animation,
            this.animationState,
            this.updateAction
        )
        // This assignment runs only after h returns, so a reader of scopeRef finds the scope only
        // once h has handled it.
        this.scopeRef.element = output
    }
}
