/*
 * Holds direct references to the colour picker layout's LinearLayout root and its seven child
 * views: the saturation/value panel, hue and alpha bars, preview, hex field and the two buttons.
 * The layout and ids come from the v2 package's R. Both inflate overloads end in the
 * three-argument one. It inflates without attaching, adds the root to parent when asked and passes
 * it to bind, which fills every field or throws.
 */
package com.jaredrummler.android.colorpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import com.github.daldeno.widget.ColorPreviewView;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.android.colorpicker.v2.AlphaSeekBar;
import com.jaredrummler.android.colorpicker.v2.ColorPanelView;
import com.jaredrummler.android.colorpicker.v2.ColorSeekBar;
import com.jaredrummler.android.colorpicker.v2.R;

/**
 * Colour picker V2: saturation/value panel, hue and alpha bars, preview, hex field, cancel and confirm.
 */
public final class CpvDialogColorPickerV2Binding implements ViewBinding {
    /**
     * All fields, the root included, are public and assigned once in the constructor.
     */
    public final LinearLayout rootView;
    public final ColorPanelView colorPanel;
    public final ColorSeekBar hueSeekBar;
    public final AlphaSeekBar alphaSeekBar;
    public final ColorPreviewView colorPreview;
    public final EditText hexEditText;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonConfirm;

    /**
     * Public, so a holder can also be built from views directly, without the lookups bind
     * performs.
     */
    public CpvDialogColorPickerV2Binding(@NonNull LinearLayout rootView, @NonNull ColorPanelView colorPanel, @NonNull ColorSeekBar hueSeekBar, @NonNull AlphaSeekBar alphaSeekBar, @NonNull ColorPreviewView colorPreview, @NonNull EditText hexEditText, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm) {
        this.rootView = rootView;
        this.colorPanel = colorPanel;
        this.hueSeekBar = hueSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.colorPreview = colorPreview;
        this.hexEditText = hexEditText;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
    }

    public static CpvDialogColorPickerV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CpvDialogColorPickerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, not parent, comes back for bind.
        View root = inflater.inflate(R.layout.cpv_dialog_color_picker_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static CpvDialogColorPickerV2Binding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it names that view. E.g. with
        // colorPanel, hueSeekBar and alphaSeekBar found but no colorPreview, control falls through
        // with id set to R.id.colorPreview.
        int id = R.id.colorPanel;
        ColorPanelView colorPanel = ViewBindings.findChildViewById(rootView, id);
        if (colorPanel != null) {
            id = R.id.hueSeekBar;
            ColorSeekBar hueSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (hueSeekBar != null) {
                id = R.id.alphaSeekBar;
                AlphaSeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
                if (alphaSeekBar != null) {
                    id = R.id.colorPreview;
                    ColorPreviewView colorPreview = ViewBindings.findChildViewById(rootView, id);
                    if (colorPreview != null) {
                        id = R.id.hexEditText;
                        EditText hexEditText = ViewBindings.findChildViewById(rootView, id);
                        if (hexEditText != null) {
                            id = R.id.buttonCancel;
                            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
                            if (buttonCancel != null) {
                                id = R.id.buttonConfirm;
                                MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
                                if (buttonConfirm != null) {
                                    // The root must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    return new CpvDialogColorPickerV2Binding((LinearLayout) rootView, colorPanel, hueSeekBar, alphaSeekBar, colorPreview, hexEditText, buttonCancel, buttonConfirm);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the last id tried goes
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
