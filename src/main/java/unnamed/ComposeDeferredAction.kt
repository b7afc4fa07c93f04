/*
 * Runs one of five unrelated deferred routines, chosen by kind, casting the three stored values to
 * whatever that branch needs. Kind 0 atomically adjusts a packed state integer. Kind 1 turns typed
 * text into a clamped target size. Kinds 2 and 3 handle bring-into-view requests: kind 2 resolves
 * one rectangle, and kind 3 drains a request queue and updates the animation state. Any other kind
 * builds a stack trace from a slot writer. The call returns Unit or, for kinds 2 and 4+, a
 * branch-specific result.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator

class ComposeDeferredAction(
    private val target: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val awaiter = (target as androidx.compose.runtime.internal.AwaiterQueue.Awaiter)
            val awaiterQueue = (state as androidx.compose.runtime.internal.AwaiterQueue)
            val invocation = (extra as kotlin.jvm.internal.Ref.IntRef).element
            awaiter.a()
            val stateRef = awaiterQueue.c
            var currentState: Int
            // bits 27-30 carry the invocation tag; decrement only while it still matches
            do {
                currentState = stateRef.get()
                val awaiterCount = ((currentState ushr 27) and 15) == invocation
                val nextState = if (awaiterCount) currentState - 1 else currentState
                // compareAndSet fails if another thread changed the value after get, so the loop
                // rereads and retries. For example, with invocation 2 and stored value (2 shl 27)
                // + 5, the tag matches and (2 shl 27) + 4 is written. With a tag of 3, the
                // unchanged value is written back.
                if (stateRef.compareAndSet(currentState, nextState)) break
            } while (true)
            kotlin.Unit
        }
        1 -> {
            val callbacks = (target as com.garvelia.gif.feature.batch.BatchCompressCallbacks)
            val targetWidthText = state as MutableState<*>
            val isKbMode = extra as MutableState<*>
            val parsedValue = (targetWidthText.value as String).toDoubleOrNull()
            if (parsedValue != null && parsedValue > 0) {
                // In MB mode 2.5 becomes 2560. In KB mode the fraction is truncated. The clamp then
                // keeps 2560 and raises 20 to 100.
                val bytes = if (isKbMode.value as Boolean) parsedValue.toLong() else (parsedValue * 1024).toLong()
                callbacks.onTargetSizeChange(bytes.coerceIn(100, 10240))
            }
            // Dismissal happens whether or not a size was accepted.
            callbacks.onDismiss()
            kotlin.Unit
        }
        2 -> {
            val responder = target as BringIntoViewResponderNode
            // The branch returns null when no rectangle is resolved; otherwise it returns the
            // result of passing that rectangle on.
            val resolvedRect = BringIntoViewResponderNode.x2(responder, state as NodeCoordinator, extra as Function0<Rect?>)
            if (resolvedRect != null) responder.o.I0(resolvedRect) else null
        }
        3 -> {
            val contentInView = target as androidx.compose.foundation.gestures.ContentInViewNode
            val animState = state as androidx.compose.foundation.gestures.UpdatableAnimationState
            val spec = extra as androidx.compose.foundation.gestures.BringIntoViewSpec
            val queue = contentInView.t
            // Requests are taken from the end of the list. An entry whose rectangle provider
            // returns null, or whose rectangle passes the y2 check, is removed and signalled with
            // Unit. The first entry that fails stops the loop, leaving it and any earlier entries
            // queued.
            while (true) {
                if (queue.a.size == 0) break
                val currentRect = queue.a.last().a.invoke()
                val canPop = if (currentRect != null) {
                    androidx.compose.foundation.gestures.ContentInViewNode.y2(contentInView, currentRect, 0L, 0L, 3)
                } else true
                if (canPop) {
                    queue.a.removeAt(queue.a.size - 1).b.i(kotlin.Unit)
                } else break
            }
            // The u flag is cleared only when a non-null rectangle passes the same check used for
            // queued requests.
            if (contentInView.u) {
                val movedRect = contentInView.s.b() as androidx.compose.ui.geometry.Rect?
                if (movedRect != null && androidx.compose.foundation.gestures.ContentInViewNode.y2(contentInView, movedRect, 0L, 0L, 3)) {
                    contentInView.u = false
                }
            }
            animState.e = contentInView.x2(spec, 0L)
            kotlin.Unit
        }
        else -> {
            val anchor = target as androidx.compose.runtime.Anchor?
            val slotTable = state as androidx.compose.runtime.SlotWriter
            val err = extra as androidx.compose.runtime.changelist.OperationErrorContext
            if (anchor != null) slotTable.a(slotTable.c(anchor) - slotTable.t)
            val frames = androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt.a(slotTable, null, slotTable.t, null)
            val topFrame = frames.firstOrNull()?.c
            val sourceInfoList = err.e(topFrame)
            // When a top frame exists and source info is non-empty, the head source entry is
            // rebuilt with topFrame as its third argument, and the rest follow unchanged.
            // Otherwise the source info list is used as is.
            val correlatedFrames = if (topFrame != null && sourceInfoList.isNotEmpty()) {
                val headFrame = sourceInfoList.first()
                val subFrames = sourceInfoList.drop(1)
                listOf(androidx.compose.runtime.tooling.ComposeStackTraceFrame(headFrame.a, headFrame.b, topFrame)) + subFrames
            } else sourceInfoList
            // Writer-derived frames come first, followed by the correlated source frames.
            androidx.compose.runtime.tooling.ComposeStackTrace(frames + correlatedFrames)
        }
    }
}
