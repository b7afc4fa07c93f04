/*
 * Handles the buttons of a bottom color-picker dialog with one listener type, where kind picks the
 * behavior. Kind 0 only closes the dialog. Any other kind reads the dialog's current color, passes
 * it to the dialog's listener when one is set, and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.dialog.MaterialColorPickerBottomDialog;

public final class ColorPickerClickListener2 implements View.OnClickListener {
    public final MaterialColorPickerBottomDialog colorPickerDialog;
    public final int kind;

    public ColorPickerClickListener2(MaterialColorPickerBottomDialog materialColorPickerBottomDialog, int i) {
        this.kind = i;
        this.colorPickerDialog = materialColorPickerBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MaterialColorPickerBottomDialog materialColorPickerBottomDialog = this.colorPickerDialog;
        // Only 0 is matched exactly, so kinds 1, 2 or -1 all take the default path that confirms
        // the color.
        switch (i) {
            case 0:
                int i2 = MaterialColorPickerBottomDialog.NO_OPTIONS;
                materialColorPickerBottomDialog.dismiss();
                break;
            default:
                int i3 = MaterialColorPickerBottomDialog.NO_OPTIONS;
                int color = materialColorPickerBottomDialog.getColor();
                ColorPickerCallback colorPickerCallback = materialColorPickerBottomDialog.listener;
                // With no listener set, the color is dropped, but the dialog still closes below.
                if (colorPickerCallback != null) {
                    colorPickerCallback.onColorSelected(color);
                }
                materialColorPickerBottomDialog.dismiss();
                break;
        }
    }
}
