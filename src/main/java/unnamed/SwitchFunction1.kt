/*
 * Holds several one-argument lambdas in one class, with the value choosing which one runs on the
 * argument and how the wrapped function is used. It can build a drawer state, try to copy an
 * exception, record a snapshot's id under a lock, or forward a Long.
 */
package unnamed

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.platform.InspectorInfo

/** Function that runs one of several small lambdas, chosen by [value]. */
class SwitchFunction1(
    @JvmField val value: Int,
    @JvmField val function: Function1<Any?, Any?>
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it2: Any?): Any? {
        when (value) {
            0 -> {
                val drawerValue = it2 as DrawerValue
                // The wrapped function becomes the drawer's confirm check for state changes.
                return DrawerState(drawerValue, function as (DrawerValue) -> Boolean)
            }
            1 -> {
                val cause = it2 as Throwable
                // The copied exception is only kept when it carries the original message.
                return runCatching {
                    val wrappedCause = function.invoke(cause) as Throwable
                    if (cause.message != wrappedCause.message && wrappedCause.message != cause.toString()) {
                        null
                    } else {
                        wrappedCause
                    }
                }.getOrNull()
            }
            2 -> {
                it2 as InspectorInfo
                throw NullPointerException()
            }
            3 -> {
                val previousSet = it2 as SnapshotIdSet
                val parentSnapshot = function.invoke(previousSet) as Snapshot
                // Reading and reassigning d happen inside one synchronized block, so no other
                // thread holding the same lock can come between them.
                synchronized(SnapshotKt.c) {
                    SnapshotKt.d = SnapshotKt.d.i(parentSnapshot.g())
                }
                return parentSnapshot
            }
            else -> {
                // An argument that is not a Long fails this cast.
                val pointerCount = it2 as Long
                return function.invoke(pointerCount)
            }
        }
    }
}
