/*
 * Runs one of two actions on an AdLoadingDialog, chosen by the id fixed at construction. Id 0
 * makes the cancel button visible, and any other id ends the loading as a timeout: it dismisses
 * the dialog, then runs the timeout callback. Beyond the dialog and the id, nothing is stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garvelia.gifmaker.ads.AdLoadingDialog;
import com.garvelia.gifmaker.databinding.DialogAdLoadingBinding;

import kotlin.jvm.functions.Function0;

public final class AdLoadingRunnable implements Runnable {
    /**
     * Any value other than 0 selects the timeout branch, so 1 and -5 behave alike.
     */
    public final int id;
    public final AdLoadingDialog adLoadingDialog;

    public AdLoadingRunnable(AdLoadingDialog adLoadingDialog, int id) {
        this.id = id;
        this.adLoadingDialog = adLoadingDialog;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                DialogAdLoadingBinding dialogAdLoadingBinding = this.adLoadingDialog.getBinding();
                // With no binding, this step does nothing and raises no error.
                if (dialogAdLoadingBinding != null) {
                    dialogAdLoadingBinding.btnCancelLoading.setVisibility(View.VISIBLE);
                }
                return;
            default:
                AdLoadingDialog adLoadingDialog = this.adLoadingDialog;
                Dialog dialog = adLoadingDialog.getDialog();
                // Dismissal and the timeout callback run only while the dialog is showing. The
                // callback runs after dismiss(), and a null callback is skipped.
                if (dialog != null && dialog.isShowing()) {
                    adLoadingDialog.dismiss();
                    Function0 onTimeoutCallback = adLoadingDialog.getOnTimeoutCallback();
                    if (onTimeoutCallback != null) {
                        onTimeoutCallback.invoke();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
