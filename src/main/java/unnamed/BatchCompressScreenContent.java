/*
 * Composable restart body that runs one of three batch-compress composables again with the state,
 * callbacks and function it captured. The variant set at construction picks the composable: 0 runs
 * QualityOptions, 1 runs FileSizeDialog, and any other value runs BatchCompressScreen. The invoke
 * method receives the Composer and forwards it along with flags derived from the captured changed
 * value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvelia.gif.feature.batch.BatchCompressCallbacks;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gif.feature.batch.BatchCompressUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BatchCompressScreenContent implements Function2 {
    public final int variant;
    public final BatchCompressCallbacks callbacks;
    public final BatchCompressUiState state;
    public final Function1 function;
    public final int changed;

    public BatchCompressScreenContent(BatchCompressUiState batchCompressUiState, BatchCompressCallbacks batchCompressCallbacks, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = batchCompressUiState;
        this.callbacks = batchCompressCallbacks;
        this.function = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // The captured flags get their low bit set and are then passed through
        // RecomposeScopeImplKt.a. The result is the last argument of whichever composable runs.
        int a = RecomposeScopeImplKt.a(this.changed | 1);
        Function1 function1 = this.function;
        BatchCompressCallbacks batchCompressCallbacks = this.callbacks;
        BatchCompressUiState batchCompressUiState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 and 1 match exactly. Every other value, including negatives, falls through to the
        // full screen.
        switch (i) {
            case 0:
                BatchCompressScreenKt.QualityOptions(batchCompressUiState, batchCompressCallbacks, function1, composer, a);
                break;
            case 1:
                BatchCompressScreenKt.FileSizeDialog(batchCompressUiState, batchCompressCallbacks, function1, composer, a);
                break;
            default:
                BatchCompressScreenKt.BatchCompressScreen(batchCompressUiState, batchCompressCallbacks, function1, composer, a);
                break;
        }
        return unit;
    }
}
