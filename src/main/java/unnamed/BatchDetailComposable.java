/*
 * Builds the content of the batch detail screen as three nested composable function objects
 * selected by kind. Kind 0 wraps kind 1 in GifTheme, kind 1 wraps kind 2 in SurfaceKt.a, and kind
 * 2 reads the activity's detail state and renders BatchDetailScreen. Each level creates the next
 * one through ComposableLambdaKt.b with a fixed key, so the activity only has to create kind 0.
 * Every level first tests bits of the Integer argument with composer.B and, when that returns
 * false, calls u() and renders nothing.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.garvelia.gif.feature.batch.BatchDetailScreenKt;
import com.garvelia.gif.feature.batch.BatchDetailUiState;
import com.garvelia.gif.feature.batch.GifBatchDetailActivity;
import com.garvelia.gif.theme.LibGIFThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BatchDetailComposable implements Function2 {
    public final int kind;
    public final GifBatchDetailActivity activity;

    public BatchDetailComposable(GifBatchDetailActivity gifBatchDetailActivity, int i) {
        this.kind = i;
        this.activity = gifBatchDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        GifBatchDetailActivity gifBatchDetailActivity = this.activity;
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i2 = GifBatchDetailActivity.defaultState;
                // B receives bit 0 of the Integer argument and whether its two low bits differ
                // from 2; for example a value of 2 makes the second argument false, while 3 makes
                // it true.
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    LibGIFThemeKt.GifTheme(false, ComposableLambdaKt.b(148868060, new BatchDetailComposable(gifBatchDetailActivity, 1), composer), composer, 384);
                    return unit;
                }
                composer.u();
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = GifBatchDetailActivity.defaultState;
                if (composer2.B(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    SurfaceKt.a(SizeKt.c, null, MaterialTheme.a(composer2).n, 0L, 0.0f, 0.0f, ComposableLambdaKt.b(-336138249, new BatchDetailComposable(gifBatchDetailActivity, 2), composer2), composer2, 12582918, 122);
                    return unit;
                }
                composer2.u();
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i4 = GifBatchDetailActivity.defaultState;
                if (composer3.B(intValue3 & 1, (intValue3 & 3) != 2)) {
                    List value = (List) gifBatchDetailActivity.detailItem.getValue();
                    int intValue4 = ((Number) gifBatchDetailActivity.detailIndex.getValue()).intValue();
                    // The ui state takes the index and the list as they read at this point; the
                    // casts fail if detailItem does not hold a List or detailIndex does not hold a
                    // Number.
                    BatchDetailUiState batchDetailUiState = new BatchDetailUiState(intValue4, value);
                    boolean l = composer3.l(gifBatchDetailActivity);
                    Object g = composer3.g();
                    Object obj3 = Composer.Companion.a;
                    // A new callback is built only when l reports true for the activity or g
                    // returns the Composer.Companion.a marker; otherwise the object returned by g
                    // is reused, and a newly built one is handed to D.
                    if (l || g == obj3) {
                        g = new GifBatchDetailActions(gifBatchDetailActivity, 0);
                        composer3.D(g);
                    }
                    Function1 firstCallback = (Function1) g;
                    boolean l2 = composer3.l(gifBatchDetailActivity);
                    Object g2 = composer3.g();
                    if (l2 || g2 == obj3) {
                        g2 = new GifBatchDetailActions(gifBatchDetailActivity, 1);
                        composer3.D(g2);
                    }
                    Function1 secondCallback = (Function1) g2;
                    boolean l3 = composer3.l(gifBatchDetailActivity);
                    Object g3 = composer3.g();
                    if (l3 || g3 == obj3) {
                        g3 = new GifBatchDetailActions(gifBatchDetailActivity, 2);
                        composer3.D(g3);
                    }
                    // The three callbacks are GifBatchDetailActions of kinds 0, 1 and 2, fetched
                    // or built in that order and passed to the screen in that same order.
                    BatchDetailScreenKt.BatchDetailScreen(batchDetailUiState, firstCallback, secondCallback, (Function1) g3, composer3, 0);
                    return unit;
                }
                composer3.u();
                return unit;
        }
    }
}
