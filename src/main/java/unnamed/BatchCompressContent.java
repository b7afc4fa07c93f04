/*
 * Supplies the composable content and one navigation callback for the batch compress activity,
 * with the kind given at construction choosing the behavior. Kind 0 wraps its content in GifTheme
 * and builds a kind 2 instance. Kind 2 places a Surface and builds a kind 3 instance. Kind 3, the
 * default branch, reads the activity's view model into a BatchCompressUiState and renders
 * BatchCompressScreen. Kind 1 is not composable: it takes a result list and a size and starts the
 * result activity. The composable kinds nest in the order 0, 2, 3, and every instance shares only
 * the activity reference.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.garvelia.gif.feature.batch.BatchCompressCallbacks;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gif.feature.batch.BatchCompressUiState;
import com.garvelia.gif.feature.batch.GifBatchCompressActivity;
import com.garvelia.gif.feature.batch.GifBatchResultActivity;
import com.garvelia.gif.theme.LibGIFThemeKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BatchCompressContent implements Function2 {
    /**
     * Chooses the branch in invoke. Kinds 0, 2 and every other non-1 value expect (Composer,
     * Number) arguments; kind 1 expects (ArrayList, Number), so a mismatched pair fails with
     * ClassCastException.
     */
    public final int kind;
    public final GifBatchCompressActivity activity;

    public BatchCompressContent(GifBatchCompressActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        GifBatchCompressActivity gifBatchCompressActivity = this.activity;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // The low two bits of the incoming flags feed B. When B returns false, u is called
                // and this pass emits no content.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    // The nested kind 2 instance captures the same activity, so everything inside
                    // the theme still reads this activity's view model.
                    LibGIFThemeKt.GifTheme(false, ComposableLambdaKt.b(1306893948, new BatchCompressContent(gifBatchCompressActivity, 2), composer), composer, 384);
                } else {
                    composer.u();
                }
                return unit;
            }
            case 1: {
                // The list is put as a parcelable array list, so each element must be Parcelable
                // when the intent is delivered.
                ArrayList arrayList = (ArrayList) first;
                long longValue = ((Number) second).longValue();
                Intent intent = new Intent(gifBatchCompressActivity, (Class<?>) GifBatchResultActivity.class);
                intent.putParcelableArrayListExtra("batch_results", arrayList);
                // Stored as a long extra, so the receiving side must read it as a long. For
                // example, a size of 512 arrives as 512L under batch_size_kb.
                intent.putExtra("batch_size_kb", longValue);
                gifBatchCompressActivity.startActivity(intent);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    // The surface content is the nested kind 3 instance, which builds the screen
                    // from the view model.
                    SurfaceKt.a(SizeKt.c, null, MaterialTheme.a(composer).n, 0L, 0.0f, 0.0f, ComposableLambdaKt.b(1344765207, new BatchCompressContent(gifBatchCompressActivity, 3), composer), composer, 12582918, 122);
                } else {
                    composer.u();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    // Every flag is read from the view model's state holders during this
                    // composition, so the snapshot is rebuilt each time this branch runs. items
                    // and results are passed as the view model's own objects, not as values read
                    // from state holders.
                    BatchCompressUiState uiState = new BatchCompressUiState((Boolean) gifBatchCompressActivity.getViewModel().isCompressing.getValue(), gifBatchCompressActivity.getViewModel().items,
                            (Boolean) gifBatchCompressActivity.getViewModel().useTargetSize.getValue(), ((Number) gifBatchCompressActivity.getViewModel().targetSizeKb.getValue()).longValue(),
                            (Boolean) gifBatchCompressActivity.getViewModel().keepOriginalSize.getValue(), (Boolean) gifBatchCompressActivity.getViewModel().customScaleEnabled.getValue(), gifBatchCompressActivity.getViewModel().scalePercent.getIntValue(),
                            (Boolean) gifBatchCompressActivity.getViewModel().customFpsEnabled.getValue(), gifBatchCompressActivity.getViewModel().fps.getIntValue(), (Boolean) gifBatchCompressActivity.getViewModel().reduceColors.getValue(),
                            (Boolean) gifBatchCompressActivity.getViewModel().removeDuplicateFrames.getValue(), (Boolean) gifBatchCompressActivity.getViewModel().optimizeTransparency.getValue(),
                            (Boolean) gifBatchCompressActivity.getViewModel().showSizeDialog.getValue(), (Boolean) gifBatchCompressActivity.getViewModel().showScaleDialog.getValue(),
                            (Boolean) gifBatchCompressActivity.getViewModel().showFpsDialog.getValue(), (Boolean) gifBatchCompressActivity.getViewModel().showExitDialog.getValue(), (String) gifBatchCompressActivity.getViewModel().statusMessage.getValue(),
                            gifBatchCompressActivity.getViewModel().results);
                    // The twenty callbacks are positional. Each one is an action or setter bound
                    // to the activity and told apart by its kind number, so reordering arguments
                    // or changing a number wires a screen event to a different handler.
                    BatchCompressCallbacks batchCompressCallbacks = new BatchCompressCallbacks(new GifBatchCompressAction(gifBatchCompressActivity, 13), new GifBatchCompressAction(gifBatchCompressActivity, 5), new GifBatchCompressAction(gifBatchCompressActivity, 6), new BatchCompressStateSetter(gifBatchCompressActivity, 2), new BatchCompressStateSetter(gifBatchCompressActivity, 3), new BatchCompressStateSetter(gifBatchCompressActivity, 4), new GifBatchCompressAction(gifBatchCompressActivity, 8), new BatchCompressStateSetter(gifBatchCompressActivity, 5), new GifBatchCompressAction(gifBatchCompressActivity, 9), new BatchCompressStateSetter(gifBatchCompressActivity, 6), new BatchCompressStateSetter(gifBatchCompressActivity, 8), new GifBatchCompressAction(gifBatchCompressActivity, 14), new BatchCompressStateSetter(gifBatchCompressActivity, 9), new GifBatchCompressAction(gifBatchCompressActivity, 0), new GifBatchCompressAction(gifBatchCompressActivity, 1), new GifBatchCompressAction(gifBatchCompressActivity, 2), new BatchCompressStateSetter(gifBatchCompressActivity, 0), new BatchCompressStateSetter(gifBatchCompressActivity, 1), new GifBatchCompressAction(gifBatchCompressActivity, 3), new GifBatchCompressAction(gifBatchCompressActivity, 4));
                    // The kind 7 setter is cached in the composition. It is rebuilt only when l
                    // reports a different activity or the slot still holds Composer.Companion.a,
                    // so later recompositions reuse the same Function1 instance.
                    boolean activityChanged = composer.l(gifBatchCompressActivity);
                    Object remembered = composer.g();
                    if (activityChanged || remembered == Composer.Companion.a) {
                        remembered = new BatchCompressStateSetter(gifBatchCompressActivity, 7);
                        composer.D(remembered);
                    }
                    // Passes 0 as the screen's own flags argument.
                    BatchCompressScreenKt.BatchCompressScreen(uiState, batchCompressCallbacks, (Function1) remembered, composer, 0);
                } else {
                    composer.u();
                }
                return unit;
            }
        }
    }
}
