/*
 * Visits nodes of a tree walk, casting each one to InsetsConsumingModifierNode. Value 0 copies
 * this node's p into the o of descendants, and any other value copies the visited node's p into
 * this node's o.
 */
package unnamed

import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.ui.node.TraversableNode

/** Traversal callbacks that pass consumed insets between insets-consuming nodes. */
class InsetsNodeVisitor(
    @JvmField val consumingNode: InsetsConsumingModifierNode,
    @JvmField val value: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val it2 = obj as TraversableNode
        when (value) {
            0 -> {
                val node2 = it2 as InsetsConsumingModifierNode
                val insets = consumingNode.p
                if (node2.o != insets) {
                    node2.o = insets
                    node2.y2()
                }
                // Nothing below a matched node is visited, but the walk goes on elsewhere.
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                consumingNode.o = (it2 as InsetsConsumingModifierNode).p
                // Returning false stops a walk that continues only while the block returns true.
                return false
            }
        }
    }
}
