/*
 * Runs a stored no-argument callback once per invoke and picks the return value by caseId: case 0
 * returns Unit, while case 1 and any other value return Boolean.TRUE.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int caseId;
    public final Function0 callback;

    public ActionInvoker(int i, Function0 function0) {
        this.caseId = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        Function0 function0 = this.callback;
        // Every branch runs the callback exactly once; only the returned value differs.
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                int ignored = ModalBottomSheetKt.b;
                function0.invoke();
                return Boolean.TRUE;
            default:
                function0.invoke();
                return Boolean.TRUE;
        }
    }
}
