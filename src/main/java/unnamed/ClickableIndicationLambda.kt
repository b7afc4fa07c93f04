/*
 * Tag 0 reads the indication from the composition local and stores it in the node's y field, and
 * it resets the indication node when the stored factory changes. Any other tag calls node.w.b()
 * and returns true, while tag 0 returns Unit.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt

/**
 * Either refreshes the indication of a clickable node or runs its click handler, chosen by [tag].
 */
class ClickableIndicationLambda(
    @JvmField val node: AbstractClickableNode,
    /** Identifies which lambda implementation this instance wraps. */
    @JvmField val tag: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val subscription = node

        return when (tag) {
            0 -> {
                val secondaryChoiceEnabled = CompositionLocalConsumerModifierNodeKt.a(subscription, IndicationKt.a)
                val compactLabel = secondaryChoiceEnabled as Indication?
                val isIndicationNodeFactory = compactLabel is IndicationNodeFactory
                // A null indication is not an IndicationNodeFactory either, so it also reaches
                // InlineClassHelperKt.a with the message.
                if (!isIndicationNodeFactory) {
                    InlineClassHelperKt.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $compactLabel")
                }
                // previous is read before y is overwritten so that the comparison below sees the
                // old factory. Nothing is reset when previous is null.
                val previous = subscription.y
                val factory = compactLabel as IndicationNodeFactory?
                subscription.y = factory
                // A changed factory drops the old indication node so that it is created again.
                if (previous != null && factory != previous) {
                    val indication = subscription.A
                    // The reset is skipped only when A is null and H is true. y2 runs only when A
                    // holds a node, and it runs before A is cleared and H2() is called.
                    if (indication != null || !subscription.H) {
                        if (indication != null) {
                            subscription.y2(indication)
                        }
                        subscription.A = null
                        subscription.H2()
                    }
                }
                Unit
            }
            else -> {
                val centeredChoiceEnabled = true
                subscription.w.b()
                centeredChoiceEnabled
            }
        }
    }
}
