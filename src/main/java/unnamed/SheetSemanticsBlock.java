/*
 * Semantics block for a bottom sheet that adds accessibility actions when enabled. It always adds
 * a dismiss action, and adds either an expand or a collapse action depending on the sheet state.
 * The actions carry the given labels and call back into onDismiss or into library sheet actions
 * that run with the supplied coroutine scope.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class SheetSemanticsBlock implements Function1 {
    public final String collapseLabel;
    public final String dismissLabel;
    public final boolean enabled;
    public final String expandLabel;
    public final Function0 onDismiss;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    public SheetSemanticsBlock(boolean enabled, SheetState sheetState, String expandLabel, String collapseLabel, String dismissLabel, Function0 onDismiss, CoroutineScope coroutineScope) {
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.dismissLabel = dismissLabel;
        this.onDismiss = onDismiss;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // When disabled, the receiver gets no actions, so accessibility services cannot dismiss,
        // expand or collapse the sheet through it.
        if (this.enabled) {
            // The dismiss action wraps onDismiss in an ActionInvoker of mode 2 and is registered
            // under SemanticsActions.v with the dismiss label.
            ActionInvoker actionInvoker = new ActionInvoker(2, this.onDismiss);
            KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
            semanticsPropertyReceiver.b(SemanticsActions.v, new AccessibilityAction(this.dismissLabel, actionInvoker));
            SheetState sheetState = this.sheetState;
            // A partially expanded sheet gets only an expand action, built with the sheet state
            // passed twice together with the scope.
            if (sheetState.c() == SheetValue.PartiallyExpanded) {
                androidx.compose.material3.g expandAction = new androidx.compose.material3.g(sheetState, this.scope, sheetState, 2);
                semanticsPropertyReceiver.b(SemanticsActions.t, new AccessibilityAction(this.expandLabel, expandAction));
            } else if (sheetState.c.e().e(SheetValue.PartiallyExpanded)) {
                androidx.compose.material3.j collapseAction = new androidx.compose.material3.j(sheetState, this.scope);
                semanticsPropertyReceiver.b(SemanticsActions.u, new AccessibilityAction(this.collapseLabel, collapseAction));
            }
        }
        return Unit.INSTANCE;
    }
}
