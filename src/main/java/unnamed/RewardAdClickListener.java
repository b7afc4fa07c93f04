/*
 * Click handler for the daily reward screen, with kind choosing the action. Kind 0 finishes the
 * activity. Any other kind tries to show the reward video ad. If the activity's ad wrapper is
 * loaded and its underlying ad reports valid, the ad is shown at once. Otherwise a loading dialog
 * is shown and stored on the activity, and a load is started.
 */
package unnamed;

import android.view.View;

import com.garvelia.gifmaker.ads.AdLoadingDialog;
import com.garvelia.gifmaker.ads.DailyRewardActivity;
import com.garvelia.gifmaker.ads.TencentRewardVideoAd;
import com.qq.e.ads.LiteAbstractAD;

public final class RewardAdClickListener implements View.OnClickListener {
    public final int kind;
    public final DailyRewardActivity activity;

    public RewardAdClickListener(DailyRewardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DailyRewardActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultIndex = DailyRewardActivity.DEFAULT_INDEX;
                activity.finish();
                return;
            }
            default: {
                int defaultIndex = DailyRewardActivity.DEFAULT_INDEX;
                TencentRewardVideoAd tencentRewardVideoAd = activity.rewardVideoAd;
                // Show the ad right away if it is already loaded and still valid
                if (tencentRewardVideoAd != null && tencentRewardVideoAd.isLoaded) {
                    LiteAbstractAD liteAbstractAD = tencentRewardVideoAd.rewardVideoAd;
                    if (liteAbstractAD != null && liteAbstractAD.isValid()) {
                        // Read again from the activity instead of reusing the local variable, so
                        // show goes to whichever wrapper the activity holds now.
                        TencentRewardVideoAd currentAd = activity.rewardVideoAd;
                        if (currentAd != null) {
                            currentAd.show();
                        }
                        return;
                    }
                }
                AdLoadingDialog adLoadingDialog = new AdLoadingDialog(activity);
                // Cancelling runs action 1 of the dialog action bound to the activity. The timeout
                // callback is a provider of kind 13 that captures no activity.
                adLoadingDialog.onCancelCallback = new DailyRewardDialogAction(activity, 1);
                adLoadingDialog.onTimeoutCallback = new DefaultProviderLambda(13);
                // Replaces any dialog the activity stored before.
                activity.loadingDialog = adLoadingDialog;
                adLoadingDialog.showLoading();
                TencentRewardVideoAd pendingAd = activity.rewardVideoAd;
                if (pendingAd != null) {
                    // If there is no ad wrapper, the dialog is still shown but no load starts.
                    pendingAd.load();
                }
                return;
            }
        }
    }
}
