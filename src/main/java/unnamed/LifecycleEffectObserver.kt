/*
 * Ties an effect to a lifecycle. Each ON_START runs effectBlock and keeps its result in the shared
 * ref. Each ON_STOP runs that result's stop-or-dispose effect and then clears the ref. All other
 * events are ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

class LifecycleEffectObserver(
    private val scope: LifecycleStartStopEffectScope,
    private val resultRef: Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>,
    private val effectBlock: (LifecycleStartStopEffectScope) -> LifecycleStopOrDisposeEffectResult
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // call effect
                resultRef.element = this.effectBlock(scope)
            }
            Lifecycle.Event.ON_STOP -> {
                // call stop
                resultRef.element?.runStopOrDisposeEffect()
                // Clearing the ref means a second ON_STOP without a new ON_START finds null and
                // runs nothing.
                resultRef.element = null
            }
            else -> {
                return
            }
        }
    }
}
