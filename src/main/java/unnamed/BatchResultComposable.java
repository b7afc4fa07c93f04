/*
 * Supplies three nested composable bodies for the batch result activity, selected by kind. Kind 0
 * applies the app theme, kind 1 places a full-size Surface coloured from MaterialTheme, and kind 2
 * builds the batch result screen. Each level creates the next by constructing a new instance with
 * the following kind, so invoking kind 0 renders the whole chain. In every branch, content is
 * emitted only when composer.B accepts the changed bits; otherwise composer.u() is called and
 * nothing is emitted.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.garvelia.gif.feature.batch.BatchResultScreenKt;
import com.garvelia.gif.feature.batch.BatchResultUiState;
import com.garvelia.gif.feature.batch.BatchSaveToGalleryAction;
import com.garvelia.gif.feature.batch.GifBatchResultActivity;
import com.garvelia.gif.theme.LibGIFThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BatchResultComposable implements Function2 {
    public final GifBatchResultActivity activity;
    /**
     * Picks the branch: 0 and 1 only wrap the next level, and any other value builds the screen
     * itself.
     */
    public final int kind;

    public BatchResultComposable(GifBatchResultActivity gifBatchResultActivity, int i) {
        this.kind = i;
        this.activity = gifBatchResultActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        GifBatchResultActivity gifBatchResultActivity = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int i2 = GifBatchResultActivity.STABILITY;
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    // The theme's content is this same class with kind 1, which in turn nests kind
                    // 2.
                    LibGIFThemeKt.LibGIFTheme(false, ComposableLambdaKt.b(1155482972, new BatchResultComposable(gifBatchResultActivity, 1), composer), composer, 384);
                } else {
                    composer.u();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                int i3 = GifBatchResultActivity.STABILITY;
                if (composer2.B(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The Surface's content is kind 2, so the screen always renders inside this
                    // Surface and the theme above it.
                    SurfaceKt.a(SizeKt.c, null, MaterialTheme.a(composer2).n, 0L, 0.0f, 0.0f, ComposableLambdaKt.b(670476663, new BatchResultComposable(gifBatchResultActivity, 2), composer2), composer2, 12582918, 122);
                } else {
                    composer2.u();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                int i4 = GifBatchResultActivity.STABILITY;
                if (composer3.B(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Reading saving and savedTotal through getValue() during composition ties
                    // this body to those state values, so it recomposes when either one changes.
                    SnapshotStateList results = gifBatchResultActivity.getViewModel().results;
                    boolean saving = ((Boolean) gifBatchResultActivity.getViewModel().saving.getValue()).booleanValue();
                    long savedTotal = ((Number) gifBatchResultActivity.savedTotal.getValue()).longValue();
                    BatchResultUiState batchResultUiState = new BatchResultUiState(savedTotal, results, saving);
                    // Each callback is remembered in the composer's slot. A new action is built
                    // and stored with D only when the activity instance changed or the slot is
                    // still empty, so ordinary recompositions reuse the same object. The four
                    // lookups must keep this order across passes.
                    boolean l = composer3.l(gifBatchResultActivity);
                    Object g = composer3.g();
                    Object empty = Composer.Companion.a;
                    if (l || g == empty) {
                        g = new BatchResultAction(gifBatchResultActivity, 4);
                        composer3.D(g);
                    }
                    Function0 function0 = (Function0) g;
                    boolean l2 = composer3.l(gifBatchResultActivity);
                    Object g2 = composer3.g();
                    if (l2 || g2 == empty) {
                        g2 = new BatchResultAction(gifBatchResultActivity, 5);
                        composer3.D(g2);
                    }
                    Function0 function02 = (Function0) g2;
                    boolean l3 = composer3.l(gifBatchResultActivity);
                    Object g3 = composer3.g();
                    if (l3 || g3 == empty) {
                        g3 = new BatchResultAction(gifBatchResultActivity, 6);
                        composer3.D(g3);
                    }
                    Function0 function03 = (Function0) g3;
                    boolean l4 = composer3.l(gifBatchResultActivity);
                    Object g4 = composer3.g();
                    if (l4 || g4 == empty) {
                        g4 = new BatchSaveToGalleryAction(gifBatchResultActivity);
                        composer3.D(g4);
                    }
                    // The three activity actions (variants 4, 5, 6) and the gallery-save action
                    // are passed in this order, matching BatchResultScreen's parameter positions.
                    BatchResultScreenKt.BatchResultScreen(batchResultUiState, function0, function02, function03, (Function0) g4, composer3, 0);
                } else {
                    composer3.u();
                }
                return unit;
        }
    }
}
