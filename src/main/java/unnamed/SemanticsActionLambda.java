/*
 * A semantics block that mode splits into two uses of the same three captured values. Mode 0
 * treats first as a PagerState and second as a CoroutineScope, then installs two accessibility
 * actions whose SemanticsActions keys depend on flag. Any other mode treats first as a String and
 * second as a SnackbarData, passes the string to SemanticsPropertiesKt.k and registers one action.
 * Both branches return Unit, and the casts throw ClassCastException if first and second do not
 * match the mode.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.SnackbarData;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class SemanticsActionLambda implements Function1 {
    public final int mode;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * The parameter order (mode, first, second, flag) differs from the field order. first and
     * second are typed Object so one class can serve both modes.
     */
    public SemanticsActionLambda(int i, Object obj, Object obj2, boolean z) {
        this.mode = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        final Unit unit = Unit.INSTANCE;
        final Object second = this.second;
        final Object first = this.first;
        final boolean flag = this.flag;
        switch (mode) {
            case 0:
                PagerState pagerState = (PagerState) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // When flag is true, the actions go under SemanticsActions.y and A, built with
                // pager.e variants 0 and 1. Otherwise they go under z and B with variants 2 and 3.
                // Every action has a null label.
                if (flag) {
                    androidx.compose.foundation.pager.e action = new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 0);
                    AccessibilityAction accessibilityAction = new AccessibilityAction((String) null, action);
                    KProperty[] properties = SemanticsPropertiesKt.a;
                    semanticsPropertyReceiver.set(SemanticsActions.y, accessibilityAction);
                    AccessibilityAction accessibilityAction2 = new AccessibilityAction((String) null, new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 1));
                    semanticsPropertyReceiver.set(SemanticsActions.A, accessibilityAction2);
                } else {
                    AccessibilityAction accessibilityAction3 = new AccessibilityAction((String) null, new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 2));
                    KProperty[] properties = SemanticsPropertiesKt.a;
                    semanticsPropertyReceiver.set(SemanticsActions.z, accessibilityAction3);
                    AccessibilityAction accessibilityAction4 = new AccessibilityAction((String) null, new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 3));
                    semanticsPropertyReceiver.set(SemanticsActions.B, accessibilityAction4);
                }
                return unit;
            default:
                String str = (String) first;
                SnackbarData snackbarData = (SnackbarData) second;
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                // When flag is set, SemanticsPropertiesKt.j is called with 0 before the string is
                // applied; when it is clear, that step is skipped.
                if (flag) {
                    SemanticsPropertiesKt.j(receiver, 0);
                }
                SemanticsPropertiesKt.k(receiver, str);
                // The action wraps snackbarData in SnackbarAction variant 0 and is registered
                // under SemanticsActions.v with a null label.
                AccessibilityAction accessibilityAction5 = new AccessibilityAction((String) null, new SnackbarAction(snackbarData, 0));
                receiver.set(SemanticsActions.v, accessibilityAction5);
                return unit;
        }
    }
}
