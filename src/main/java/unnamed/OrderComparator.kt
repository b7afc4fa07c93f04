/*
 * Orders four unrelated item kinds, picking one by mode. Both arguments are cast to the mode's
 * type, so a mismatch throws ClassCastException. Mode 0 orders PriorityTask descending by a, mode
 * 1 orders Int pairs by span, mode 2 orders LayoutNode by a nested field with K() as tiebreak, and
 * the last mode orders measured lazy items by index.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.compose.ui.node.LayoutNode
import java.util.Comparator

class OrderComparator(
    val mode: Int,
) : Comparator<Any> {
    override fun compare(p0: Any, p1: Any): Int {
        when (mode) {
            0 -> {
                val task0 = p0 as PriorityTask
                val task1 = p1 as PriorityTask
                // Higher priority first
                return task1.a.compareTo(task0.a)
            }
            1 -> {
                val pair0 = p0 as Pair<Int, Int>
                val pair1 = p1 as Pair<Int, Int>
                val range0Length = pair0.second - pair0.first
                val range1Length = pair1.second - pair1.first
                // Shorter spans come first: for (2, 5) and (0, 10) this gives 3 - 10 = -7, so (2,
                // 5) sorts earlier.
                return range0Length - range1Length
            }
            2 -> {
                val node0 = p0 as LayoutNode
                val node1 = p1 as LayoutNode
                val depth0 = node0.J.p.F
                val depth1 = node1.J.p.F
                // K() decides the order only when the J.p.F values are equal; otherwise those
                // values sort ascending.
                if (depth0 == depth1) {
                    return node0.K().compareTo(node1.K())
                } else {
                    return depth0.compareTo(depth1)
                }
            }
            else -> {
                // Items sort by ascending index, so 0 comes before 3.
                return (p0 as LazyLayoutMeasuredItem).index.compareTo((p1 as LazyLayoutMeasuredItem).index)
            }
        }
    }
}
