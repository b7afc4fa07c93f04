/*
 * Snackbar button callback: kind 0 performs the snackbar's action and every other kind dismisses
 * it, both acting only on the captured SnackbarData and returning Unit.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarActionCallback implements Function0 {
    public final int kind;
    public final SnackbarData snackbarData;

    public SnackbarActionCallback(SnackbarData snackbarData, int kind) {
        this.kind = kind;
        this.snackbarData = snackbarData;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SnackbarData snackbarData = this.snackbarData;
        switch (kind) {
            case 0:
                // Only kind 0 triggers the action; any other kind value falls through to dismissal
                // rather than failing.
                snackbarData.performAction();
                return unit;
            default:
                snackbarData.dismiss();
                return unit;
        }
    }
}
