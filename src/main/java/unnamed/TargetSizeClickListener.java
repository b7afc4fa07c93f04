/*
 * Handles clicks in the target-size input dialog, with the branch chosen by the action code fixed
 * at construction. Preset branches pass fixed values to the dialog's setTargetSizeKb, and the
 * cancel branch dismisses the dialog's inner dialog. The default branch parses the typed field and
 * converts it to bytes. When the result lies within the dialog's minBytes to maxBytes, it reports
 * the value to the listener and then dismisses the dialog.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.garvelia.gif.feature.compress.TargetSizeInputDialog;

import kotlin.text.StringsKt;

public final class TargetSizeClickListener implements View.OnClickListener {
    // Selects the branch in onClick: 0-2 preset sizes, 3 cancel, anything else the typed size.
    public final int action;
    public final TargetSizeInputDialog dialog;

    public TargetSizeClickListener(TargetSizeInputDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TargetSizeInputDialog target = this.dialog;
        switch (action) {
            case 0:
                // The presets are 5, 2 and 1 times 1024 * 1024, computed as long.
                target.setTargetSizeKb(5L * 1024 * 1024);
                return;
            case 1:
                target.setTargetSizeKb(2L * 1024 * 1024);
                return;
            case 2:
                target.setTargetSizeKb(1L * 1024 * 1024);
                return;
            case 3:
                target.dialog.dismiss();
                return;
            default:
                // The typed value is in KB; accept it only when it is positive and within the allowed range.
                Editable s = target.binding.inputField.getText();
                String str = s != null ? s.toString() : null;
                // Blank or non-numeric text yields null, so the click is ignored and the dialog
                // stays open.
                Long valKb = str != null ? StringsKt.toLongOrNull(str) : null;
                if (valKb != null && valKb > 0L) {
                    long valKb2 = valKb;
                    // Example: typing 500 gives 512,000 bytes. Both bounds are inclusive, and a
                    // value outside them leaves the dialog open without notifying anyone.
                    long bytes = (long) valKb2 * 1024L;
                    long min = target.minBytes;
                    long max = target.maxBytes;
                    if (bytes <= max) {
                        if (min <= bytes) {
                            FontActionListener listener = target.listener;
                            // A null listener does not block the dismiss below.
                            if (listener != null) {
                                listener.onTargetSizeSelected(bytes);
                            }
                            target.dialog.dismiss();
                        }
                    }
                }

        }
    }
}
