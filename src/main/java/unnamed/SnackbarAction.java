/*
 * Runs one action on a SnackbarData chosen by a code fixed at construction. Code 0 calls dismiss
 * and returns Boolean.TRUE; any other code calls a() and returns Unit.
 */
package unnamed;

import androidx.compose.material.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarAction implements Function0 {
    public final int action;

    public final SnackbarData snackbarData;

    public SnackbarAction(SnackbarData snackbarData, int i) {
        this.action = i;
        this.snackbarData = snackbarData;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        SnackbarData snackbarData = this.snackbarData;
        switch (i) {
            case 0:
                snackbarData.dismiss();
                return Boolean.TRUE;
            default:
                snackbarData.a();
                return Unit.INSTANCE;
        }
    }
}
