/*
 * Actions for the batch detail activity, chosen by the variant. Variant 0 takes the list of
 * updated results, returns it as an OK result and closes the activity. Variant 1 opens a
 * successful item's output file in the GIF editor. Any other variant shares a successful item's
 * output file with the image/gif type.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorretec.share.ShareUtils;
import com.garvelia.gif.core.batch.BatchItemResult;
import com.garvelia.gif.feature.GifEditorActivity;
import com.garvelia.gif.feature.batch.GifBatchDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GifBatchDetailActions implements Function1<Object, Unit> {
    public final int variant;
    public final GifBatchDetailActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object arg) {
        switch (this.variant) {
            case 0:
                List updatedResults = (List) arg;
                Intent intent = new Intent();
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type. setResult runs before finish so the result is already set when the
                // activity closes.
                intent.putParcelableArrayListExtra("batch_detail_updated_results", new ArrayList<>(updatedResults));
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                BatchItemResult item = (BatchItemResult) arg;
                // Failed items are ignored without any message, and the output path is read only
                // for successful ones.
                if (item.getSuccess()) {
                    GifEditorActivity.Companion companion = GifEditorActivity.Companion;
                    Uri outputUri = Uri.fromFile(new File(item.getOutputPath()));
                    companion.start(this.activity, outputUri);
                }
                return Unit.INSTANCE;
            default:
                BatchItemResult shareItem = (BatchItemResult) arg;
                if (shareItem.getSuccess()) {
                    Uri shareUri = Uri.fromFile(new File(shareItem.getOutputPath()));
                    // The share path repeats the same success check, turning the output path into
                    // a file Uri before handing it to ShareUtils.
                    ShareUtils.shareUriWithDefaults(this.activity, shareUri, "image/gif");
                }
                return Unit.INSTANCE;
        }
    }

    public GifBatchDetailActions(GifBatchDetailActivity gifBatchDetailActivity, int variant) {
        this.variant = variant;
        this.activity = gifBatchDetailActivity;
    }
}
