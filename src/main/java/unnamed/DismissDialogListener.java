/*
 * Click listener that dismisses the held AlertDialog; every branch of the kind switch makes the
 * same dismiss call, so the value of kind does not change what a click does.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        switch (this.kind) {
            case 0:
                alertDialog.dismiss();
                break;
            case 1:
                alertDialog.dismiss();
                break;
            case 2:
                alertDialog.dismiss();
                break;
            default:
                alertDialog.dismiss();
                break;
        }
    }

    /**
     * Builds a listener with kind 0, which on click dismisses the given dialog like any other
     * kind.
     */
    public DismissDialogListener(AlertDialog alertDialog, DialogCaller caller) {
        this.kind = 0;
        this.dialog = alertDialog;
    }
}
