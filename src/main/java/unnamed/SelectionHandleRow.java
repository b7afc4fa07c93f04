/*
 * Composes a text selection handle, either wrapped in a row of a fixed touch-target size or
 * directly on the caller's modifier. When invoked with a Composer and a change mask, it calls
 * composer.u and emits nothing unless composer.B returns true. With a specified size it builds a
 * row node whose absolute arrangement follows isLeft and composes the handle inside it; otherwise
 * the handle takes the modifier itself. Both paths give AndroidSelectionHandles_androidKt.c a
 * SelectionVisibilityCheck built from the offset provider, variant 0 in the row and variant 1
 * otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleRow implements Function2 {
    public final long touchTargetSize;
    public final boolean isLeft;
    public final Modifier modifier;
    public final OffsetProvider offsetProvider;

    public SelectionHandleRow(long touchTargetSize, boolean isLeft, Modifier modifier, OffsetProvider offsetProvider) {
        this.touchTargetSize = touchTargetSize;
        this.isLeft = isLeft;
        this.modifier = modifier;
        this.offsetProvider = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // composer.B receives changed & 1 and whether the low two bits differ from 2; only a true
        // result composes anything.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            long size = this.touchTargetSize;
            boolean left = this.isLeft;
            Modifier modifier = this.modifier;
            OffsetProvider offsetProvider = this.offsetProvider;
            Object empty = Composer.Companion.a;
            // 9205357640488583168L is the packed value of an unspecified DpSize
            if (size != 9205357640488583168L) {
                composer.K(3458246);
                // Both choices come from Arrangement.Absolute, so they are not mirrored in
                // right-to-left layouts.
                Arrangement.Horizontal horizontal = left ? Arrangement.Absolute.b : Arrangement.Absolute.a;
                // Here the caller's modifier goes on the row, extended by SizeKt.j with the two
                // parts of size read by DpSize.d and DpSize.c; the handle inside gets only
                // Modifier.Companion.a.
                Modifier sizedModifier = SizeKt.j(modifier, DpSize.d(size), DpSize.c(size), 0.0f, 0.0f, 12);
                RowMeasurePolicy measurePolicy = RowKt.a(horizontal, Alignment.Companion.j, composer, 0);
                int keyHash = Long.hashCode(composer.w());
                PersistentCompositionLocalMap localMap = composer.y();
                Modifier materializedModifier = ComposedModifierKt.c(composer, sizedModifier);
                ComposeUiNode.b0.getClass();
                Function0 factory = ComposeUiNode.Companion.b;
                // A null composer.s() leads to ComposablesKt.a() and an unconditional throw, so
                // the node steps below run only when it is non-null.
                if (composer.s() == null) {
                    ComposablesKt.a();
                    throw null;
                }
                composer.r();
                if (composer.m()) {
                    composer.t(factory);
                } else {
                    composer.z();
                }
                // These Updater calls run after the composer.m() branch, which calls either
                // composer.t(factory) or composer.z(), and before the handle is composed as the
                // row's content.
                Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
                Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                Updater.a(composer, keyHash, ComposeUiNode.Companion.g);
                Updater.b(composer, ComposeUiNode.Companion.h);
                Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d);
                boolean providerChanged = composer.l(offsetProvider);
                Object g = composer.g();
                // A new check is built and passed to composer.D only when
                // composer.l(offsetProvider) is true or composer.g() returns Composer.Companion.a
                // itself; otherwise the object from composer.g() is reused.
                if (providerChanged || g == empty) {
                    g = new SelectionVisibilityCheck(offsetProvider, 0);
                    composer.D(g);
                }
                AndroidSelectionHandles_androidKt.c(Modifier.Companion.a, (Function0) g, left, composer, 6);
                // The row path ends with composer.I() and then composer.C(); the direct path below
                // ends with composer.C() alone.
                composer.I();
                composer.C();
            } else {
                composer.K(4389176);
                boolean providerChanged = composer.l(offsetProvider);
                Object g2 = composer.g();
                if (providerChanged || g2 == empty) {
                    g2 = new SelectionVisibilityCheck(offsetProvider, 1);
                    composer.D(g2);
                }
                AndroidSelectionHandles_androidKt.c(modifier, (Function0) g2, left, composer, 0);
                composer.C();
            }
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
