/*
 * Lazily supplies launch arguments for the batch detail screen from the activity's intent. Mode 0
 * returns the result list stored under "batch_detail_results", and any other mode returns the
 * start position under "batch_detail_init_pos". The intent is read again on every invoke.
 */
package unnamed;

import com.garvelia.gif.feature.batch.GifBatchDetailActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class BatchDetailIntentSupplier implements Function0 {
    public final GifBatchDetailActivity activity;
    public final int mode;

    public BatchDetailIntentSupplier(GifBatchDetailActivity gifBatchDetailActivity, int mode) {
        this.mode = mode;
        this.activity = gifBatchDetailActivity;
    }

    @Override
    public final Object invoke() {
        int currentMode = this.mode;
        GifBatchDetailActivity gifBatchDetailActivity = this.activity;
        switch (currentMode) {
            case 0: {
                ArrayList parcelableArrayListExtra = gifBatchDetailActivity.getIntent().getParcelableArrayListExtra("batch_detail_results");
                // A missing extra yields a new empty list rather than null, so callers can iterate
                // at once.
                if (parcelableArrayListExtra == null) {
                    parcelableArrayListExtra = new ArrayList<>();
                }
                return parcelableArrayListExtra;
            }
            default: {
                // Falls back to position 0 when the extra is absent, boxed because invoke returns
                // Object.
                return Integer.valueOf(gifBatchDetailActivity.getIntent().getIntExtra("batch_detail_init_pos", 0));
            }
        }
    }

}
