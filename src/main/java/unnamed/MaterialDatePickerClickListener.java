/*
 * Click listener for MaterialDatePicker buttons, with the mode choosing the role. Mode 0 calls a()
 * on each positive-button listener in the picker's s0 set. Mode 1 passes the clicked view to each
 * listener in t0. Both then call l0(false, false). Any other mode updates S0's enabled state,
 * toggles Q0, flips F0 and calls t0 and s0 on the picker.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class MaterialDatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialDatePicker picker;

    public MaterialDatePickerClickListener(MaterialDatePicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int zero = 0;
        MaterialDatePicker picker = this.picker;
        switch (mode) {
            case 0: {
                LinkedHashSet positiveClickListeners = picker.s0;
                // LinkedHashSet iterates in insertion order, so listeners run in the order they
                // were added.
                for (Object listener : positiveClickListeners) {
                    MaterialPickerOnPositiveButtonClickListener castListener = (MaterialPickerOnPositiveButtonClickListener) listener;
                    picker.p0().getSelection();
                    castListener.a();
                }
                // l0(false, false) runs only after every listener has returned.
                picker.l0(false, false);
                return;
            }

            case 1: {
                Iterator iterator = picker.t0.iterator();
                while (iterator.hasNext()) {
                    View.OnClickListener listener = (View.OnClickListener) iterator.next();
                    listener.onClick(view);
                }
                picker.l0(false, false);
                return;
            }

            default: {
                // S0's enabled state follows whether the current selection is complete. This is
                // checked before Q0 is toggled.
                picker.S0.setEnabled(picker.p0().isSelectionComplete());
                picker.Q0.toggle();
                // F0 flips: 1 becomes 0, and any other value, including 0, becomes 1.
                picker.F0 = picker.F0 != 1 ? 1 : zero;
                picker.t0(picker.Q0);
                picker.s0();
                return;
            }
        }
    }
}
