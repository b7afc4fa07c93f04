package unnamed;

import android.view.View;

import com.garvelia.gif.feature.single.widget.PickImageSourceBottomDialog;

/**
 * Action 0 runs primaryListener and any other value runs secondaryListener.
 */
public final class PickImageSourceClickListener implements View.OnClickListener {

    public final int action;
    public final PickImageSourceBottomDialog dialog;

    public PickImageSourceClickListener(PickImageSourceBottomDialog pickImageSourceBottomDialog, int i) {
        this.action = i;
        this.dialog = pickImageSourceBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PickImageSourceBottomDialog pickImageSourceBottomDialog = this.dialog;
        switch (i) {
            case 0:
                // The dialog is dismissed before the listener runs, in both branches.
                pickImageSourceBottomDialog.dismiss();
                pickImageSourceBottomDialog.getPrimaryListener().invoke();
                break;
            default:
                pickImageSourceBottomDialog.dismiss();
                pickImageSourceBottomDialog.getSecondaryListener().invoke();
                break;
        }
    }
}
