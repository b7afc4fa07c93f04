package unnamed;

import android.view.View;

import com.github.daldeno.grow.SimpleRateDialog;

/**
 * Type 0 runs the rate action and any other type runs the feedback action. In both cases the
 * action runs before the dialog is dismissed.
 */
public final class RateDialogClickListener implements View.OnClickListener {

    public final int type;
    public final SimpleRateDialog rateDialog;

    public RateDialogClickListener(SimpleRateDialog rateDialog, int type) {
        this.type = type;
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.rateDialog.getConfig().getOnRateClick().invoke();
                this.rateDialog.getDialog().dismiss();
                return;
            default:
                this.rateDialog.getConfig().getOnFeedbackClick().invoke();
                this.rateDialog.getDialog().dismiss();
                return;
        }
    }
}
