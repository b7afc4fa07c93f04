/*
 * Dispatches one of four actions on a MainActivity around a reward video ad, chosen by the
 * variant. 0 opens DailyRewardActivity and 1 shows the ad or else loads it behind a loading
 * dialog. 2 dismisses that dialog and shows the ad, and any other value logs a timeout and shows a
 * failure toast. The activity's rewardAd and adLoadingDialog fields are the shared state, and each
 * is null-checked before use. Variant 1 stores its dialog on the activity so variant 2 can find
 * and dismiss it later.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.lorretec.LogUtils;
import com.garvelia.gifmaker.MainActivity;
import com.garvelia.gifmaker.R;
import com.garvelia.gifmaker.ads.AdLoadingDialog;
import com.garvelia.gifmaker.ads.DailyRewardActivity;
import com.garvelia.gifmaker.ads.TencentRewardVideoAd;
import com.qq.e.ads.LiteAbstractAD;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainAdCallback implements Function0 {
    /**
     * Chooses the branch in invoke: 0, 1 or 2, with any other value falling to the default branch.
     */
    public final int variant;
    public final MainActivity activity;

    public MainAdCallback(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MainActivity.$stable;
                mainActivity.getClass();
                Intent intent = new Intent(mainActivity, DailyRewardActivity.class);
                mainActivity.startActivity(intent);
                return unit;

            case 1:
                // Show the ad right away if it is already loaded and valid, otherwise load it behind a dialog
                TencentRewardVideoAd tencentRewardVideoAd = mainActivity.rewardAd;
                // Loading is skipped only when all three checks pass: the ad object exists, its
                // loaded flag is set and the underlying ad reports itself valid. An ad that is
                // loaded but no longer valid falls through to a fresh load.
                if (tencentRewardVideoAd != null) {
                    boolean z = tencentRewardVideoAd.loaded;
                    if (z) {
                        LiteAbstractAD liteAbstractAD = tencentRewardVideoAd.rewardVideoAd;
                        if (liteAbstractAD != null && liteAbstractAD.isValid()) {
                            TencentRewardVideoAd tencentRewardVideoAd2 = mainActivity.rewardAd;
                            if (tencentRewardVideoAd2 != null) {
                                tencentRewardVideoAd2.show();
                            }
                            return unit;
                        }
                    }
                }
                AdLoadingDialog adLoadingDialog = new AdLoadingDialog(mainActivity);
                // Cancelling the dialog runs variant 3, which is the default branch, so a cancel
                // logs and shows the same failure toast as a timeout.
                adLoadingDialog.onCancelCallback = new MainAdCallback(mainActivity, 3);
                adLoadingDialog.onTimeoutCallback = new DefaultsSupplier(13);
                // The dialog is stored on the activity before loading starts, so variant 2 can
                // reach it and dismiss it.
                mainActivity.adLoadingDialog = adLoadingDialog;
                adLoadingDialog.showLoading();
                TencentRewardVideoAd tencentRewardVideoAd3 = mainActivity.rewardAd;
                if (tencentRewardVideoAd3 != null) {
                    tencentRewardVideoAd3.load();
                }
                return unit;

            case 2:
                int i3 = MainActivity.$stable;
                LogUtils.log("Main: 广告加载成功，关闭加载对话框并展示广告");
                AdLoadingDialog adLoadingDialog2 = mainActivity.adLoadingDialog;
                if (adLoadingDialog2 != null) {
                    // The dialog is dismissed before the ad is shown. When no dialog was ever
                    // stored, this step is skipped.
                    adLoadingDialog2.dismiss();
                }
                TencentRewardVideoAd tencentRewardVideoAd4 = mainActivity.rewardAd;
                if (tencentRewardVideoAd4 != null) {
                    tencentRewardVideoAd4.show();
                }
                return unit;

            default:
                int i4 = MainActivity.$stable;
                LogUtils.log("Main: 广告加载超时");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(mainActivity, R.string.loading_ad_failed, 0).show();
                return unit;
        }
    }
}
