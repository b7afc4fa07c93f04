/*
 * Handles three semantics actions for a TextStringSimpleNode, chosen by the action code: building
 * a text layout result from the node's main paragraph layout cache, storing a text substitution,
 * and toggling whether that substitution is shown. The substitution lives in node.z with its own
 * ParagraphLayoutCache, created on first use from the node's style fields and later updated in
 * place when the text changes. Both substitution actions end with the same three node calls. Each
 * branch returns a Boolean, and only the layout and toggle branches can return false.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Semantics callbacks of a [TextStringSimpleNode]: collecting the layout result (0),
 * setting a text substitution (1) and showing or hiding the substitution (any other action).
 */
class TextStringNodeAction(
    @JvmField val node: TextStringSimpleNode,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (action) {
            0 -> {
                val results = arg as MutableList<TextLayoutResult>
                val cache: ParagraphLayoutCache = node.x2()
                val overrideColor: ColorProducer? = node.v
                // The node's style from p is combined with a color: the producer's result when
                // node.v is set, otherwise Color.g.
                val style: TextStyle = TextStyle.e(
                    node.p,
                    if (overrideColor != null) overrideColor.invoke() else Color.g,
                    0L, null, 0L, 0, 0L, 16777214
                )
                val layoutDirection: LayoutDirection? = cache.o
                val layoutResult: TextLayoutResult?
                if (layoutDirection != null) {
                    val density: Density? = cache.i
                    if (density != null) {
                        val text = AnnotatedString(cache.a)
                        if (cache.j != null && cache.n != null) {
                            val constraints = cache.p and 0x1fffffffcL.inv()
                            val fontFamilyResolver: FontFamily.Resolver = cache.c
                            // No placeholders are passed, so only the plain cached text (cache.a
                            // wrapped without spans) is measured.
                            val placeholders = emptyList<Nothing>()
                            val input = TextLayoutInput(
                                text, style, placeholders, cache.f, cache.e, cache.d,
                                density, layoutDirection, fontFamilyResolver, constraints
                            )
                            val intrinsics = MultiParagraphIntrinsics(text, style, placeholders, density, fontFamilyResolver)
                            val paragraph = MultiParagraph(intrinsics, constraints, cache.f, cache.d)
                            // The result carries the color-merged style together with the cache's
                            // layout settings and l.
                            layoutResult = TextLayoutResult(input, paragraph, cache.l)
                        } else {
                            layoutResult = null
                        }
                    } else {
                        layoutResult = null
                    }
                } else {
                    layoutResult = null
                }
                var result: TextLayoutResult? = null
                if (layoutResult != null) {
                    results.add(layoutResult)
                    result = layoutResult
                }
                // This is true exactly when one result was appended.
                result != null
            }
            1 -> {
                // Only the plain text is kept; any spans in the incoming AnnotatedString are
                // discarded.
                val substitution = (arg as AnnotatedString).text
                val substitutionValue: TextStringSimpleNode.TextSubstitutionValue? = node.z
                if (substitutionValue != null) {
                    // When the text is the same as before, the cache update is skipped, but the
                    // node calls below still run.
                    if (substitution != substitutionValue.b) {
                        substitutionValue.b = substitution
                        val cache: ParagraphLayoutCache? = substitutionValue.d
                        if (cache != null) {
                            // The cache takes the new text plus every style field the node
                            // currently holds (p through u), and its layout fields are cleared
                            // back to nulls, -1, zero constraints and false.
                            cache.a = substitution
                            cache.b = node.p
                            cache.c = node.q
                            cache.d = node.r
                            cache.e = node.s
                            cache.f = node.t
                            cache.g = node.u
                            cache.s = cache.s shl 2 or 2L
                            cache.j = null
                            cache.n = null
                            cache.o = null
                            cache.q = -1
                            cache.r = -1
                            cache.p = Constraints.Companion.c(0, 0)
                            cache.l = 0L
                            cache.k = false
                        }
                    }
                } else {
                    // On the first substitution, a new value and cache are created, and the cache
                    // receives the density from the node's main cache.
                    val newValue = TextStringSimpleNode.TextSubstitutionValue(node.o, substitution)
                    val cache = ParagraphLayoutCache(substitution, node.p, node.q, node.r, node.s, node.t, node.u)
                    cache.c(node.x2().i)
                    newValue.d = cache
                    node.z = newValue
                }
                // These calls run on every call of this action, which always returns true.
                DelegatableNodeKt.g(node).W()
                DelegatableNodeKt.g(node).V()
                DrawModifierNodeKt.a(node)
                true
            }
            else -> {
                val showSubstitution = arg as Boolean
                val substitutionValue: TextStringSimpleNode.TextSubstitutionValue? = node.z
                var handled = true
                // Without a prior substitution there is nothing to toggle, so false is returned
                // and no node calls are made.
                if (substitutionValue == null) {
                    handled = false
                } else {
                    substitutionValue.c = showSubstitution
                    DelegatableNodeKt.g(node).W()
                    DelegatableNodeKt.g(node).V()
                    DrawModifierNodeKt.a(node)
                }
                handled
            }
        }
    }
}
