/*
 * Renders one part of the batch compress screen, chosen by kind, from a shared uiState and
 * callbacks pair. Kinds 0, 1, 3 and 4 forward to SourceSection, ResultSection, SettingsSection and
 * SummarySection, kind 2 wraps BatchCompressContent2 in a card with 20-unit rounded corners, and
 * any value outside 0 to 4 goes to ActionSection. The constructors only capture state; nothing is
 * drawn until invoke runs.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.garvelia.gif.feature.batch.BatchCompressCallbacks;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gif.feature.batch.BatchCompressUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BatchCompressComposable implements Function2 {
    public final int kind;
    public final BatchCompressUiState uiState;
    public final BatchCompressCallbacks callbacks;

    /**
     * changed2 is accepted but not stored, so caller flags never reach the sections; each
     * forwarding branch passes the constant 1 through RecomposeScopeImplKt.a.
     */
    public BatchCompressComposable(BatchCompressUiState uiState, BatchCompressCallbacks callbacks, int changed2, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.callbacks = callbacks;
    }

    /**
     * Shortcut for the card variant: kind is fixed at 2.
     */
    public BatchCompressComposable(BatchCompressUiState uiState, BatchCompressCallbacks callbacks) {
        this.kind = 2;
        this.uiState = uiState;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BatchCompressCallbacks batchCallbacks = this.callbacks;
        BatchCompressUiState batchUiState = this.uiState;
        // Unknown kinds such as 5 or -1 fall to the default branch and render ActionSection rather
        // than throwing.
        switch(kind) {
        case 0:
            Composer compose = (Composer)composer;
            ((Integer)changedInt).getClass();
            BatchCompressScreenKt.SourceSection(batchUiState, batchCallbacks, compose, RecomposeScopeImplKt.a(1));
            return unit;
        case 1:
            compose = (Composer)composer;
            ((Integer)changedInt).getClass();
            BatchCompressScreenKt.ResultSection(batchUiState, batchCallbacks, compose, RecomposeScopeImplKt.a(1));
            return unit;
        case 2:
            compose = (Composer)composer;
            int changedInt2 = (Integer)changedInt;
            List options = BatchCompressScreenKt.widthOptions;
            // The arguments are the lowest changed bit and whether the low two bits differ from 2;
            // for example 2 gives (0, false) and 3 gives (1, true). When compose.B returns false
            // no card is built and compose.u() runs instead.
            if (compose.B(changedInt2 & 1, (changedInt2 & 3) != 2)) {
               CardKt.a(
                  null,
                  RoundedCornerShapeKt.a((float)20),
                  CardDefaults.a(MaterialTheme.a(compose).p, compose),
                  null,
                  ComposableLambdaKt.b(
                     2054444014,
                     new BatchCompressContent2(batchUiState, batchCallbacks, 1),
                     compose
                  ),
                  compose,
                  196608,
                  25
               );
            } else {
               compose.u();
            }
            return unit;
        case 3:
            compose = (Composer)composer;
            ((Integer)changedInt).getClass();
            BatchCompressScreenKt.SettingsSection(batchUiState, batchCallbacks, compose, RecomposeScopeImplKt.a(1));
            return unit;
        case 4:
            compose = (Composer)composer;
            ((Integer)changedInt).getClass();
            BatchCompressScreenKt.SummarySection(batchUiState, batchCallbacks, compose, RecomposeScopeImplKt.a(1));
            return unit;
        default:
            compose = (Composer)composer;
            ((Integer)changedInt).getClass();
            BatchCompressScreenKt.ActionSection(batchUiState, batchCallbacks, compose, RecomposeScopeImplKt.a(1));
            return unit;
        }

    }
}
