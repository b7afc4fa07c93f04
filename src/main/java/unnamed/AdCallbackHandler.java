/*
 * Handles the two outcomes of an ad request for MainActivity, with mode choosing the argument
 * type: mode 0 receives a Boolean, and any other mode receives a String failure reason. Both paths
 * first dismiss the activity's adLoadingDialog when one exists. The Boolean path shows the ad when
 * the value is true and then a short toast, or shows a different toast when it is false. The
 * String path logs the reason and builds an alert dialog with a fixed message.
 */
package unnamed;

import android.widget.Toast;

import com.lorretec.LogUtils;
import com.github.daldeno.ads.AdManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garvelia.gifmaker.MainActivity;
import com.garvelia.gifmaker.ads.AdLoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdCallbackHandler implements Function1 {
    public final int mode;
    public final MainActivity activity;

    public AdCallbackHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Unboxing throws if the callback passes null. True calls the shared
                // AdManager.instance before its toast, and false shows only a different toast.
                // Duration 0 is Toast.LENGTH_SHORT.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AdLoadingDialog adLoadingDialog = mainActivity.adLoadingDialog;
                if (adLoadingDialog != null) {
                    adLoadingDialog.dismiss();
                }
                if (booleanValue) {
                    AdManager.instance.showAd(mainActivity);
                    Toast.makeText(mainActivity, 2131820579, 0).show();
                } else {
                    Toast.makeText(mainActivity, 2131820577, 0).show();
                }
                return unit;
            default:
                String str = (String) obj;
                int defaultValue = MainActivity.DEFAULT_VALUE;
                // A null reason throws NullPointerException here, before anything is logged or
                // dismissed.
                str.getClass();
                LogUtils.log("Main: 广告加载失败 - ".concat(str));
                AdLoadingDialog failedLoadingDialog = mainActivity.adLoadingDialog;
                if (failedLoadingDialog != null) {
                    failedLoadingDialog.dismiss();
                }
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                // The message text is written straight into the builder's a.d field. Then l
                // receives a string resource and null, and h is called last.
                materialAlertDialogBuilder.a.d = "暂时没有广告资源，请稍后再试";
                materialAlertDialogBuilder.l(2131820801, null);
                materialAlertDialogBuilder.h();
                return unit;
        }
    }
}
