/*
 * Carries out kind-selected actions on a TextAnnotatedStringNode. Kind 0 rebuilds a
 * TextLayoutResult from the node's existing layout data and appends it to the caller's list. Kind
 * 1 stores new text in the value held in C, creating that value with a fresh
 * MultiParagraphLayoutCache on first use. Any other kind sets the Boolean c on that value, and it
 * returns false until kind 1 has populated C. Kind 1 and the last kind both finish by calling W
 * and V on the node from DelegatableNodeKt.g, then DrawModifierNodeKt.a.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class TextSubstitutionHandler(@JvmField val node: TextAnnotatedStringNode, @JvmField val kind: Int): Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val layoutResults = it as MutableList<Any?>
            val multiParagraphIntrinsics = node.y2().o
            // When o is null, nothing is appended and the result is false.
            val intrinsicsResult = if (multiParagraphIntrinsics != null) {
                val baseLayoutInput = multiParagraphIntrinsics.a
                val aNode = node.x
                // Falls back to Color.g both when x is null and when its a() returns null.
                val colour = aNode?.a() ?: Color.g
                // Every input field is copied from the existing layout except the style, which
                // TextStyle.e rebuilds from p and the chosen colour.
                val intrinsicsResult = TextLayoutResult(TextLayoutInput(baseLayoutInput.a, TextStyle.e(node.p, colour, 0L, null,
                    0L, 0, 0L, 16777214), baseLayoutInput.c, baseLayoutInput.d, baseLayoutInput.e, baseLayoutInput.f, baseLayoutInput.g, baseLayoutInput.h, baseLayoutInput.i, baseLayoutInput.j), multiParagraphIntrinsics.b,
                    multiParagraphIntrinsics.c)
                layoutResults.add(intrinsicsResult)
                intrinsicsResult
            } else {
                null
            }
            intrinsicsResult != null
        }
        1 -> {
            // updateText
            val text = it as AnnotatedString
            val frozenValue = node.C
            if (frozenValue == null) {
                val substitution = TextAnnotatedStringNode.TextSubstitutionValue(node.o, text)
                val cache = MultiParagraphLayoutCache(text, node.p, node.q, node.s, node.t, node.u,
                    node.v, emptyList(), node.y)
                cache.d(node.y2().k)
                substitution.d = cache
                node.C = substitution
            } else if (text != frozenValue.b) {
                frozenValue.b = text
                val cache = frozenValue.d
                if (cache != null) {
                    cache.a = text
                    cache.f(node.p)
                    cache.b = node.q
                    cache.c = node.s
                    cache.d = node.t
                    cache.e = node.u
                    cache.f = node.v
                    cache.g = emptyList()
                    cache.h = node.y
                    // Shifts s left by two bits and sets bit 1, so an s of 1 becomes 6.
                    cache.s = cache.s shl 2 or 2L
                    cache.m = null
                    cache.o = null
                    cache.q = -1
                    cache.p = -1
                    cache.r = null
                }
            }
            DelegatableNodeKt.g(node).W()
            DelegatableNodeKt.g(node).V()
            DrawModifierNodeKt.a(node)

            true
        }
        else -> {
            // updateSubstitution
            val isSubstitution = it as Boolean
            if (node.C == null) {
                false
            } else {
                node.C?.c = isSubstitution
                DelegatableNodeKt.g(node).W()
                DelegatableNodeKt.g(node).V()
                DrawModifierNodeKt.a(node)

                true
            }
        }
    }
}
