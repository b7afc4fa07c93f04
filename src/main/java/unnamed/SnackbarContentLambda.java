/*
 * Supplies composable content for one SnackbarData. Id 0 hands the whole data to
 * ComposableSingletons$SnackbarHostKt.a.j, and any other id passes data.b() to TextKt.b. Both
 * branches run the same guard first.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$SnackbarHostKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContentLambda implements Function2 {
    public final int id;
    public final SnackbarData data;

    public SnackbarContentLambda(SnackbarData snackbarData, int i) {
        this.id = i;
        this.data = snackbarData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.id) {
            case 0:
                // The low bits of the Integer argument go to composer.B. When it returns false,
                // composer.u() runs instead and no content call is made.
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    ComposableSingletons$SnackbarHostKt.a.j(this.data, composer, 0);
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            default:
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    SnackbarData snackbarData = this.data;
                    // Only the text and the composer vary here, and every other argument is a
                    // fixed value.
                    TextKt.b(snackbarData.b(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
        }
    }
}
