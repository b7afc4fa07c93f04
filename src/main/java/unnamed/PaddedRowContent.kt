/*
 * Builds the inside of a button in two stages. Case 0 hands MaterialTheme.c(composer).k to
 * TextKt.a, together with a composable lambda wrapping a new PaddedRowContent with case 1 and the
 * same padding and content. Case 1 emits a row node by hand: it writes the measure policy,
 * composition locals, composite key hash and modifier before running content in
 * RowScopeInstance.a.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Case 0 wraps the content in the button text style; any other case lays the content out in a
 * padded row with the button's minimum size.
 */
class PaddedRowContent(
    val padding: PaddingValues,
    val content: ComposableLambdaImpl,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, intValue: Int) {
        when (caseIndex) {
            // Both branches use this same check on the low bits of intValue. When it fails, for
            // example with intValue 2 (bit 0 clear and low two bits equal to 2), nothing is
            // emitted and composer.u() runs instead.
            0 -> if (composer.B(intValue and 1, (intValue and 3) != 2)) {
                // The wrapped instance uses caseIndex 1, so the nested call takes the row branch
                // below with the same padding and content.
                TextKt.a(
                    MaterialTheme.c(composer).k,
                    ComposableLambdaKt.b(165539859, PaddedRowContent(padding, content, 1), composer),
                    composer,
                    48
                )
            } else {
                composer.u()
            }
            else -> if (composer.B(intValue and 1, (intValue and 3) != 2)) {
                val minWidth = ButtonDefaults.a
                val minHeight = ButtonDefaults.b
                // Padding is chained after the size call, so it applies within the box that
                // ButtonDefaults.a and ButtonDefaults.b bound.
                val modifier: Modifier = PaddingKt.e(SizeKt.a(Modifier.Companion.a, minWidth, minHeight), padding)
                val vertical: BiasAlignment.Vertical = Alignment.Companion.k
                val policy: RowMeasurePolicy = RowKt.a(Arrangement.d, vertical, composer, 54)
                val keyHash = composer.E()
                val map: PersistentCompositionLocalMap = composer.y()
                val materialized: Modifier = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                // composer.s() must be non-null. Otherwise ComposablesKt.a() is called, and a
                // NullPointerException follows if that call returns.
                if (composer.s() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.r()
                // composer.m() decides between creating a node from factory through composer.t and
                // calling composer.z().
                if (composer.m()) {
                    composer.t(factory)
                } else {
                    composer.z()
                }
                // The policy, map and modifier are written through the ComposeUiNode.Companion
                // setters f, e and d. The key hash goes in between, but only when composer.m() is
                // true or composer.g() differs from keyHash.
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, map, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composer.m() || composer.g() != keyHash) {
                    ComposerHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                // content runs only after every node property is written, and composer.I() follows
                // it on this path only.
                content.invoke(RowScopeInstance.a, composer, 6)
                composer.I()
            } else {
                composer.u()
            }
        }
    }
}
