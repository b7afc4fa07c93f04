/*
 * Click handler for a color picker dialog with three behaviours chosen by kind: 0 confirms the
 * color, 1 opens a popup menu of color models, and any other value copies the color as hex text to
 * the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.jaredrummler.android.colorpicker.v2.ColorPickerV2Dialog;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ColorPickerV2Dialog dialog;

    public ColorPickerClickListener(ColorPickerV2Dialog colorPickerV2Dialog, int i) {
        this.kind = i;
        this.dialog = colorPickerV2Dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String hexColor;
        ColorPickerV2Dialog colorPickerV2Dialog = this.dialog;
        switch (this.kind) {
            case 0:
                // Acts only when the color read from s0.h equals u0; it then passes u0 to s0(...)
                // and calls l0(false, false), and otherwise the click does nothing.
                if (colorPickerV2Dialog.s0.h.getColor() == colorPickerV2Dialog.u0) {
                    colorPickerV2Dialog.s0(colorPickerV2Dialog.u0);
                    colorPickerV2Dialog.l0(false, false);
                    break;
                }
                break;
            case 1:
                PopupMenu popupMenu = new PopupMenu(colorPickerV2Dialog.d0(), view);
                // Item ids 0, 1 and 2, with matching order values, identify RGB, HSV and HSL; the
                // listener attached below receives the clicked item.
                popupMenu.getMenu().add(0, 0, 0, "RGB");
                popupMenu.getMenu().add(0, 1, 1, "HSV");
                popupMenu.getMenu().add(0, 2, 2, "HSL");
                popupMenu.setOnMenuItemClickListener(new com.jaredrummler.android.colorpicker.v2.a(colorPickerV2Dialog));
                popupMenu.show();
                break;
            default:
                // The text is '#' followed by the string q0 builds from u0 and v0.
                hexColor = "#" + ColorPickerV2Dialog.q0(colorPickerV2Dialog.u0, colorPickerV2Dialog.v0);
                Context context = colorPickerV2Dialog.v();
                // A null context, or a service that is not a ClipboardManager, leaves
                // clipboardManager null, so nothing is copied and no toast appears.
                Object systemService = context != null ? context.getSystemService("clipboard") : null;
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Text", hexColor));
                    // The toast text is a string resource followed by ': ' and the copied hex
                    // text; duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(colorPickerV2Dialog.d0(), colorPickerV2Dialog.A(2131820918) + ": " + hexColor, 0).show();
                    break;
                }
                break;
        }
    }
}
