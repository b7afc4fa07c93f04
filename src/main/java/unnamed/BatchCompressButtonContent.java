/*
 * Compose content for the batch compression screen's buttons: each kind wires one handler from the
 * shared callbacks object into ButtonKt.c with a fixed label lambda (0 start, 1 cancel, 2 save,
 * any other value retry). All four branches run the same steps. Each reads the Composer and the
 * changed-flags integer, derives a boolean from the low two bits, and then either builds the
 * button or calls composer.u().
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;

import com.garvelia.gif.feature.batch.BatchCompressCallbacks;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gif.feature.batch.ComposableSingletons$BatchCompressScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BatchCompressButtonContent implements Function2 {
    // Selects which of the screen's buttons this content renders.
    public final int kind;
    /**
     * Each invoke reads the handler field when it runs, not at construction, so whatever the
     * callbacks object holds at draw time is what the button triggers.
     */
    public final BatchCompressCallbacks callbacks;

    public BatchCompressButtonContent(BatchCompressCallbacks batchCompressCallbacks, int i) {
        this.kind = i;
        this.callbacks = batchCompressCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Starts true and is cleared only when the low two bits of the flags equal 2; e.g. flags 6
        // (binary 110) gives 6 & 3 = 2, so false, while flags 7 gives 3, so it stays true.
        boolean z = true;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                List list = BatchCompressScreenKt.widthOptions;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                // The low bit of the flags and the derived boolean go to composer.B; when it
                // returns false the button is not built and composer.u() runs instead.
                if (composer.B(intValue & 1, z)) {
                    ButtonKt.c(this.callbacks.onStartClick, null, false, null, null, null, ComposableSingletons$BatchCompressScreenKt.lambda$1433518475, composer, 805306368, 510);
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                List list2 = BatchCompressScreenKt.widthOptions;
                if ((intValue2 & 3) == 2) {
                    z = false;
                }
                if (composer2.B(intValue2 & 1, z)) {
                    // Same steps as the start button, but the click runs the cancel handler and
                    // uses a different label lambda.
                    ButtonKt.c(this.callbacks.onCancelClick, null, false, null, null, null, ComposableSingletons$BatchCompressScreenKt.lambda$2101407433, composer2, 805306368, 510);
                } else {
                    composer2.u();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                List list3 = BatchCompressScreenKt.widthOptions;
                if ((intValue3 & 3) == 2) {
                    z = false;
                }
                if (composer3.B(intValue3 & 1, z)) {
                    // Same steps again, wired to the save handler with its own label lambda.
                    ButtonKt.c(this.callbacks.onSaveClick, null, false, null, null, null, ComposableSingletons$BatchCompressScreenKt.lambda$266971991, composer3, 805306368, 510);
                } else {
                    composer3.u();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                List list4 = BatchCompressScreenKt.widthOptions;
                if ((intValue4 & 3) == 2) {
                    z = false;
                }
                if (composer4.B(intValue4 & 1, z)) {
                    // Reached for any kind other than 0, 1 or 2, so an unexpected kind renders the
                    // retry button.
                    ButtonKt.c(this.callbacks.onRetryClick, null, false, null, null, null, ComposableSingletons$BatchCompressScreenKt.lambda$1449789515, composer4, 805306368, 510);
                } else {
                    composer4.u();
                }
                return Unit.INSTANCE;
        }
    }
}
