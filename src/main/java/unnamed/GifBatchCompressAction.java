/*
 * Routes numbered UI actions for the batch GIF compress activity. Codes 0 to 13 have their own
 * cases, and any other value shows the sheet. Most cases toggle a visibility state on the
 * activity's view model. Others start or cancel compression, show a short toast, finish the
 * activity, or return the URIs or names passed in the launch intent.
 */
package unnamed;

import android.widget.Toast;

import com.garvelia.gif.feature.batch.GifBatchCompressActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GifBatchCompressAction implements Function0 {
   public final int action;
   public final GifBatchCompressActivity activity;

   /**
    * action fixes which branch invoke runs on every call, so one instance always performs the same
    * step.
    */
   public GifBatchCompressAction(GifBatchCompressActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      GifBatchCompressActivity activity = this.activity;
      switch (action) {
         // Case 0 and the default hide and show the sheet. Cases 1 and 2 show and hide the menu,
         // and case 3 hides the prompt.
         case 0: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().sheetVisible.setValue(Boolean.FALSE);
            return unit;
         }
         case 1: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().menuVisible.setValue(Boolean.TRUE);
            return unit;
         }
         case 2: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().menuVisible.setValue(Boolean.FALSE);
            return unit;
         }
         case 3: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().promptVisible.setValue(Boolean.FALSE);
            return unit;
         }
         case 4: {
            int defaultState = GifBatchCompressActivity.defaultState;
            // Cancelling only raises the cancelRequested flag on the view model. Stopping the work
            // is left to whatever code reads that flag.
            activity.getViewModel().cancelRequested.set(true);
            return unit;
         }
         case 5: {
            int defaultState = GifBatchCompressActivity.defaultState;
            // Cases 5 and 6 both start compression, passing false and true respectively. Case 6
            // hides the prompt first.
            activity.startCompress(false);
            return unit;
         }
         case 6: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().promptVisible.setValue(Boolean.FALSE);
            activity.startCompress(true);
            return unit;
         }
         case 7: {
            int defaultState = GifBatchCompressActivity.defaultState;
            // Unlike most cases, 7 and 12 return data rather than Unit. A missing intent extra
            // yields a new empty list, so callers never receive null.
            ArrayList uris = activity.getIntent().getParcelableArrayListExtra("batch_gif_uris");
            return uris == null ? new ArrayList<>() : uris;
         }
         case 8: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().dialogVisible.setValue(Boolean.TRUE);
            return unit;
         }
         case 9: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().dialogVisible.setValue(Boolean.FALSE);
            return unit;
         }
         case 10: {
            int defaultState = GifBatchCompressActivity.defaultState;
            // A duration of 0 is Toast.LENGTH_SHORT. Cases 10 and 11 differ only in the string
            // resource shown.
            Toast.makeText(activity, activity.getString(2131820744), 0).show();
            return unit;
         }
         case 11: {
            int defaultState = GifBatchCompressActivity.defaultState;
            Toast.makeText(activity, activity.getString(2131820805), 0).show();
            return unit;
         }
         case 12: {
            int defaultState = GifBatchCompressActivity.defaultState;
            ArrayList<String> names = activity.getIntent().getStringArrayListExtra("batch_gif_names");
            return names == null ? new ArrayList<>() : names;
         }
         case 13: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.finish();
            return unit;
         }
         default: {
            int defaultState = GifBatchCompressActivity.defaultState;
            activity.getViewModel().sheetVisible.setValue(Boolean.TRUE);
            return unit;
         }
      }
   }
}
