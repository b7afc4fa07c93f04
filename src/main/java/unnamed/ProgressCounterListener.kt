/*
 * Counts how many progress callbacks arrive and records the latest current and total in shared int
 * references before forwarding both to the callback; onProgress always returns false.
 */
package unnamed

import com.github.evdeto.ProgressListener
import kotlin.jvm.internal.Ref

class ProgressCounterListener(
    val frameCount: Ref.IntRef,
    val currentIndex: Ref.IntRef,
    val currentTotal: Ref.IntRef,
    val callback: (Int, Int) -> Unit
) : ProgressListener {
    override fun onProgress(current: Int, total: Int): Boolean {
        frameCount.element += 1
        currentIndex.element = current
        currentTotal.element = total
        callback(current, total)
        return false
    }
}
