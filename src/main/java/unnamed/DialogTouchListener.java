/*
 * A touch listener with three behaviors selected by mode. Modes 0 and 1 act on a
 * ColorPickerV2Dialog and any other mode acts on a SearchView, so target must be the type its mode
 * expects. onTouch always returns false, so the event is never consumed here and still reaches the
 * view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.jaredrummler.android.colorpicker.databinding.CpvDialogColorPickerV2Binding;
import com.jaredrummler.android.colorpicker.v2.ColorPickerV2Dialog;

public final class DialogTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public DialogTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ColorPickerV2Dialog colorPickerV2Dialog = (ColorPickerV2Dialog) this.target;
                // Action 0 is MotionEvent.ACTION_DOWN, so r0 runs on a press only while binding
                // field e is not focused.
                if (motionEvent.getAction() == 0) {
                    CpvDialogColorPickerV2Binding cpvDialogColorPickerV2Binding = colorPickerV2Dialog.s0;
                    if (!cpvDialogColorPickerV2Binding.e.isFocused()) {
                        colorPickerV2Dialog.r0();
                        break;
                    }
                }
                break;
            case 1:
                ColorPickerV2Dialog colorPickerV2Dialog2 = (ColorPickerV2Dialog) this.target;
                CpvDialogColorPickerV2Binding cpvDialogColorPickerV2Binding2 = colorPickerV2Dialog2.s0;
                // Unlike mode 0, this branch ignores the action type. It acts on any event while e
                // has focus: it calls r0, then clears that focus.
                if (cpvDialogColorPickerV2Binding2.e.hasFocus()) {
                    colorPickerV2Dialog2.r0();
                    CpvDialogColorPickerV2Binding cpvDialogColorPickerV2Binding3 = colorPickerV2Dialog2.s0;
                    cpvDialogColorPickerV2Binding3.e.clearFocus();
                    break;
                }
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                int i = SearchView.E;
                // g is called only when i() returns true; otherwise the touch passes through
                // untouched.
                if (searchView.i()) {
                    searchView.g();
                    break;
                }
                break;
        }
        return false;
    }
}
