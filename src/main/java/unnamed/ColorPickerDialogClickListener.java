/*
 * Handles clicks for a color picker dialog. Kind 0 only calls l0(false, false). Every other kind
 * first calls applySelectedColor() and then l0(false, false), so the selection is applied before
 * l0 runs.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.dialog.MaterialColorPickerDialog;

public final class ColorPickerDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 skips applySelectedColor(); all other values take the default branch.
     */
    public final int kind;
    public final MaterialColorPickerDialog dialog;

    public ColorPickerDialogClickListener(MaterialColorPickerDialog materialColorPickerDialog, int i) {
        this.kind = i;
        this.dialog = materialColorPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MaterialColorPickerDialog materialColorPickerDialog = this.dialog;
        switch (i) {
            case 0:
                materialColorPickerDialog.l0(false, false);
                return;
            default:
                materialColorPickerDialog.applySelectedColor();
                materialColorPickerDialog.l0(false, false);
                return;
        }
    }
}
