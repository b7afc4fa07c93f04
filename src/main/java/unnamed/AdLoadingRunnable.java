package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garvelia.gifmaker.ads.AdLoadingDialog;
import com.garvelia.gifmaker.databinding.DialogAdLoadingBinding;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 shows the delayed view, and any other id dismisses the dialog.
 */
public final class AdLoadingRunnable implements Runnable {
    public final int id;
    public final AdLoadingDialog adLoadingDialog;

    public AdLoadingRunnable(AdLoadingDialog adLoadingDialog, int i) {
        this.id = i;
        this.adLoadingDialog = adLoadingDialog;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                AdLoadingDialog adLoadingDialog = this.adLoadingDialog;
                DialogAdLoadingBinding dialogAdLoadingBinding = adLoadingDialog.getBinding();
                // If binding is null, nothing happens.
                if (dialogAdLoadingBinding != null) {
                    dialogAdLoadingBinding.btnCancelLoading.setVisibility(View.VISIBLE);
                }
                return;
            default:
                AdLoadingDialog adLoadingDialog2 = this.adLoadingDialog;
                Dialog dialog = adLoadingDialog2.getDialog();
                // Dismissal and the timeout callback run only while the dialog is showing. The
                // callback runs after dismiss(), and a null callback is skipped.
                if (dialog != null && dialog.isShowing()) {
                    adLoadingDialog2.dismiss();
                    Function0 function0 = adLoadingDialog2.getOnTimeoutCallback();
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
