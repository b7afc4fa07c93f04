/*
 * Runs one of two actions on the daily reward screen. Action 0 closes the loading dialog and shows
 * the reward video ad, each only if present. Any other action builds a Material alert dialog on
 * the activity.
 */
package unnamed;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garvelia.gifmaker.ads.AdLoadingDialog;
import com.garvelia.gifmaker.ads.DailyRewardActivity;
import com.garvelia.gifmaker.ads.TencentRewardVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DailyRewardDialogAction implements Function0 {
   public final int action;
   public final DailyRewardActivity activity;

   /**
    * action selects the branch in invoke: only 0 takes the ad path, and every other value builds
    * the dialog.
    */
   public DailyRewardDialogAction(DailyRewardActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      DailyRewardActivity activity = this.activity;
      switch (action) {
         // The loading dialog is dismissed before the ad is shown. Each step is skipped when its
         // field is null, so this case does nothing for a missing dialog or ad.
         case 0:
            AdLoadingDialog loadingDialog = activity.loadingDialog;
            if (loadingDialog != null) {
               loadingDialog.dismiss();
            }

            TencentRewardVideoAd rewardVideoAd = activity.rewardVideoAd;
            if (rewardVideoAd != null) {
               rewardVideoAd.show();
            }

            return unit;
         default:
            int defaultIndex = DailyRewardActivity.DEFAULT_INDEX;
            // The builder is given two resource ids and a null listener for the second, and then h
            // is called on it.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.o(2131820584);
            builder.l(2131820801, null);
            builder.h();
            return unit;
      }
   }
}
