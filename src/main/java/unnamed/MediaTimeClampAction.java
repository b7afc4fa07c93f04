/*
 * Reads the time typed into a MediaTimeAdjustDialog, stores it as the dialog's selectedTime and
 * pulls it back inside minTime to maxTime. It calls updateTimeInputs only when a bound was
 * applied. All state lives in the dialog's public fields, which invoke reads and writes directly.
 */
package unnamed;

import com.github.daldeno.widget.MediaTimeAdjustDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaTimeClampAction implements Function0 {
    /**
     * Selects a branch in invoke, but every branch, default included, runs the same read, store
     * and clamp steps.
     */
    public final int index;
    public final MediaTimeAdjustDialog dialog;

    public MediaTimeClampAction(MediaTimeAdjustDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    // Reads the entered time and clamps it to the dialog's allowed range.
    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        MediaTimeAdjustDialog dialog = this.dialog;
        switch (index) {
            case 0:
                long coerced = dialog.readInputTime();
                // The value is stored before the range check, so an in-range value is kept exactly
                // as typed and the inputs are not updated.
                dialog.selectedTime = coerced;
                long min = dialog.minTime;
                // The lower bound is tested first. With min 1000 and max 5000, 700 becomes 1000,
                // 7000 becomes 5000, and 3000 is kept with no update call. If minTime exceeded
                // maxTime, any value below minTime would still end at minTime.
                if (coerced < min) {
                    dialog.selectedTime = min;
                    dialog.updateTimeInputs();
                } else {
                    long max = dialog.maxTime;
                    if(coerced > max) {
                        dialog.selectedTime = max;
                        dialog.updateTimeInputs();
                    }
                }
                return unit;
            case 1:
                long coerced$1 = dialog.readInputTime();
                dialog.selectedTime = coerced$1;
                long min$1 = dialog.minTime;
                if (coerced$1 < min$1) {
                    dialog.selectedTime = min$1;
                    dialog.updateTimeInputs();
                } else {
                    long max$1 = dialog.maxTime;
                    if(coerced$1 > max$1) {
                        dialog.selectedTime = max$1;
                        dialog.updateTimeInputs();
                    }
                }
                return unit;
            case 2:
                long coerced$2 = dialog.readInputTime();
                dialog.selectedTime = coerced$2;
                long min$2 = dialog.minTime;
                if (coerced$2 < min$2) {
                    dialog.selectedTime = min$2;
                    dialog.updateTimeInputs();
                } else {
                    long max$2 = dialog.maxTime;
                    if(coerced$2 > max$2) {
                        dialog.selectedTime = max$2;
                        dialog.updateTimeInputs();
                    }
                }
                return unit;
            default:
                long coerced$3 = dialog.readInputTime();
                // Here minTime is read before selectedTime is set; the result matches the other
                // branches.
                long min$3 = dialog.minTime;
                dialog.selectedTime = coerced$3;
                if (coerced$3 < min$3) {
                    dialog.selectedTime = min$3;
                    dialog.updateTimeInputs();
                } else {
                    long coerced$4 = dialog.maxTime;
                    if (coerced$3 > coerced$4) {
                        dialog.selectedTime = coerced$4;
                        dialog.updateTimeInputs();
                    }
                }
                return unit;
        }
    }
}
