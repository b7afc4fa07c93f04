package unnamed;

import android.view.View;

import com.github.daldeno.grow.SimpleRateDialog;

/**
 * Type 0 runs the positive listener and any other type runs the negative one. In both cases the
 * listener runs before the dialog is dismissed.
 */
public final class RateDialogClickListener implements View.OnClickListener {

    public final int type;
    public final SimpleRateDialog rateDialog;

    public RateDialogClickListener(SimpleRateDialog simpleRateDialog, int i) {
        this.type = i;
        this.rateDialog = simpleRateDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.rateDialog.config.positiveListener.b();
                this.rateDialog.dialog.dismiss();
                return;
            default:
                this.rateDialog.config.negativeListener.b();
                this.rateDialog.dialog.dismiss();
                return;
        }
    }
}
