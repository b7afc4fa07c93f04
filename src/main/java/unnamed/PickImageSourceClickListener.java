/*
 * Click handler for the image-source bottom dialog. Both branches dismiss the dialog first and
 * then call one of its two listeners: action 0 calls the primary listener and any other value
 * calls the secondary one.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.single.widget.PickImageSourceBottomDialog;

public final class PickImageSourceClickListener implements View.OnClickListener {

    public final int action;
    public final PickImageSourceBottomDialog dialog;

    public PickImageSourceClickListener(PickImageSourceBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PickImageSourceBottomDialog pickImageSourceBottomDialog = this.dialog;
        switch (action) {
            case 0:
                // The dialog is dismissed before its listener is invoked, so the listener runs
                // after dismiss has already been requested.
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
