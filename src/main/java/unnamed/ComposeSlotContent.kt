/*
 * Emits composable content around impl, with the body chosen by a kind fixed at construction.
 * Kinds 0 and 4 to 7, and the else branch, each pass impl straight to one library composable
 * together with a RecomposeScopeImplKt.a value. Kinds 1 to 3 first test the low bits of changed
 * and call u() when that test fails. Kind 1 nests a second instance of this class with kind 2
 * inside TextKt.a, so those two kinds work as a pair.
 */
package unnamed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.material.AlertDialogKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarKt
import androidx.compose.material.TextKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.TimePickerDialogKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** Composable slot wrapper; [kind] selects which content is emitted around [impl]. */
class ComposeSlotContent(val kind: Int, val impl: ComposableLambdaImpl) : Function2<Composer, Int, Unit> {

    constructor(impl: ComposableLambdaImpl, flags: Int, kind: Int) : this(kind, impl)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                AlertDialogKt.c(impl, composer, RecomposeScopeImplKt.a(439))
            }
            1 -> {
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // The inner ComposeSlotContent(2, impl) is wrapped by ComposableLambdaKt.b
                    // under a fixed key, and 48 is passed as the changed flags.
                    TextKt.a(
                        MaterialTheme.c(composer).k,
                        ComposableLambdaKt.b(-1686273317, ComposeSlotContent(2, impl), composer),
                        composer,
                        48
                    )
                } else {
                    composer.u()
                }
            }
            2 -> {
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // 56x56 box, content centered
                    val modifier = SizeKt.a(Modifier.Companion, 56.0f, 56.0f)
                    val policy: MeasurePolicy = BoxKt.c(Alignment.Companion.e, false)
                    // The key hash, the composition local map and the materialized modifier are
                    // all read before the node is started, because each is written into it below.
                    val compositeKeyHash = composer.E()
                    val localMap: PersistentCompositionLocalMap = composer.y()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.s() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.r()
                    // When m() returns true, the ComposeUiNode constructor is handed to t;
                    // otherwise z() is called instead.
                    if (composer.m()) {
                        composer.t(constructor)
                    } else {
                        composer.z()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    val setHash = ComposeUiNode.Companion.g
                    // The key hash is written only when m() is true or the value from g() differs
                    // from it, so an unchanged hash causes no write.
                    if (composer.m() || composer.g() != compositeKeyHash) {
                        Outlined.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // impl runs after all four node writes and before composer.I(), with 0 as its
                    // changed flags.
                    impl.invoke(composer, 0)
                    composer.I()
                } else {
                    composer.u()
                }
            }
            3 -> {
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    // FlowRowScopeInstance is passed as the receiver of impl, with 6 as the
                    // changed flags.
                    impl.invoke(FlowRowScopeInstance, composer, 6)
                } else {
                    composer.u()
                }
            }
            4 -> {
                LazySaveableStateHolderKt.a(impl, composer, RecomposeScopeImplKt.a(7))
            }
            5 -> {
                SearchBarKt.a(impl, composer, RecomposeScopeImplKt.a(49))
            }
            6 -> {
                SheetDefaultsKt.a(impl, composer, RecomposeScopeImplKt.a(55))
            }
            7 -> {
                SnackbarKt.d(impl, composer, RecomposeScopeImplKt.a(1))
            }
            else -> {
                // Every kind outside 0 to 7 lands here, not just 8.
                TimePickerDialogKt.a(impl, composer, RecomposeScopeImplKt.a(49))
            }
        }
    }
}
