/*
 * Gives typed access to the dialog_media_time_adjust layout. It holds a title, a switchModeButton,
 * a pickerLayout with four NumberPickers and an hour label, an inputLayout with four EditTexts and
 * an hour label, and cancel and confirm buttons. The inflate overloads build the tree and pass its
 * root to bind, which resolves all sixteen children in field order and calls the constructor only
 * when every one is found. Both the picker group and the input group are therefore present in any
 * bound tree at once; the binding itself does not decide which group is shown.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.github.daldeno.R;

/**
 * Time dialog: title, a mode switch, pickers or text fields for h:m:s.t, cancel and confirm.
 */
public final class DialogMediaTimeAdjustBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final ImageView switchModeButton;
    /**
     * Container for the NumberPicker group, bound separately from its pickers so the whole group
     * can be handled as one view.
     */
    public final LinearLayout pickerLayout;
    public final NumberPicker hourPicker;
    /**
     * Hour label of the picker group. The input group has its own, hourInputLabel, so each group
     * carries a separate label view.
     */
    public final TextView hourPickerLabel;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final NumberPicker msPicker;
    /**
     * Container for the EditText group, the counterpart of pickerLayout, with one field each for
     * hour, minute, second and msInput.
     */
    public final LinearLayout inputLayout;
    public final EditText hourInput;
    public final TextView hourInputLabel;
    public final EditText minuteInput;
    public final EditText secondInput;
    public final EditText msInput;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;

    public DialogMediaTimeAdjustBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull ImageView switchModeButton, @NonNull LinearLayout pickerLayout, @NonNull NumberPicker hourPicker, @NonNull TextView hourPickerLabel, @NonNull NumberPicker minutePicker, @NonNull NumberPicker secondPicker, @NonNull NumberPicker msPicker, @NonNull LinearLayout inputLayout, @NonNull EditText hourInput, @NonNull TextView hourInputLabel, @NonNull EditText minuteInput, @NonNull EditText secondInput, @NonNull EditText msInput, @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.switchModeButton = switchModeButton;
        this.pickerLayout = pickerLayout;
        this.hourPicker = hourPicker;
        this.hourPickerLabel = hourPickerLabel;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.msPicker = msPicker;
        this.inputLayout = inputLayout;
        this.hourInput = hourInput;
        this.hourInputLabel = hourInputLabel;
        this.minuteInput = minuteInput;
        this.secondInput = secondInput;
        this.msInput = msInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static DialogMediaTimeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is returned detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    public static DialogMediaTimeAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this dialog's root, which bind needs. The
        // manual addView afterwards requires parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_media_time_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static DialogMediaTimeAdjustBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before searching, and each null check skips the rest. Suppose
        // the first eight views are found but inputLayout is absent: control leaves the chain with
        // id equal to R.id.inputLayout. The seven input and button lookups never run, and the
        // exception names inputLayout.
        int id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.switchModeButton;
            ImageView switchModeButton = ViewBindings.findChildViewById(rootView, id);
            if (switchModeButton != null) {
                id = R.id.pickerLayout;
                LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
                if (pickerLayout != null) {
                    id = R.id.hourPicker;
                    // findChildViewById searches every descendant of rootView's children, so the
                    // pickers are found whether or not they sit inside pickerLayout.
                    NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
                    if (hourPicker != null) {
                        id = R.id.hourPickerLabel;
                        TextView hourPickerLabel = ViewBindings.findChildViewById(rootView, id);
                        if (hourPickerLabel != null) {
                            id = R.id.minutePicker;
                            NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
                            if (minutePicker != null) {
                                id = R.id.secondPicker;
                                NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
                                if (secondPicker != null) {
                                    id = R.id.msPicker;
                                    NumberPicker msPicker = ViewBindings.findChildViewById(rootView, id);
                                    if (msPicker != null) {
                                        id = R.id.inputLayout;
                                        LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (inputLayout != null) {
                                            id = R.id.hourInput;
                                            EditText hourInput = ViewBindings.findChildViewById(rootView, id);
                                            if (hourInput != null) {
                                                id = R.id.hourInputLabel;
                                                TextView hourInputLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (hourInputLabel != null) {
                                                    id = R.id.minuteInput;
                                                    EditText minuteInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (minuteInput != null) {
                                                        id = R.id.secondInput;
                                                        EditText secondInput = ViewBindings.findChildViewById(rootView, id);
                                                        if (secondInput != null) {
                                                            id = R.id.msInput;
                                                            EditText msInput = ViewBindings.findChildViewById(rootView, id);
                                                            if (msInput != null) {
                                                                id = R.id.cancelButton;
                                                                MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (cancelButton != null) {
                                                                    id = R.id.confirmButton;
                                                                    MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (confirmButton != null) {
                                                                        // Reached only once all sixteen lookups succeed. The
                                                                        // cast needs the layout's root to be a LinearLayout,
                                                                        // or it throws ClassCastException.
                                                                        return new DialogMediaTimeAdjustBinding((LinearLayout) rootView, titleView, switchModeButton, pickerLayout, hourPicker, hourPickerLabel, minutePicker, secondPicker, msPicker, inputLayout, hourInput, hourInputLabel, minuteInput, secondInput, msInput, cancelButton, confirmButton);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // names the missing view as written in the layout, such as package:id/msInput.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout held in rootView, typed more narrowly than the View that
        // ViewBinding declares.
        return rootView;
    }
}
