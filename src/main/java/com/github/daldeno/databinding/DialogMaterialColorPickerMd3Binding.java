/*
 * Gives typed access to the dialog_material_color_picker_md3 layout. Its lookups mirror
 * DialogMaterialColorPickerBinding, with colorGridView, previewView, layoutAlphaSlider and
 * alphaSlider resolved first. The last two views, however, are MaterialButtons named buttonCancel
 * and buttonConfirm instead of ImageViews. Both inflate overloads inflate the resource and hand
 * its root to bind, which constructs the binding only when all six children are found. The two
 * bindings are therefore not interchangeable even though four of their fields match.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.github.daldeno.widget.AlphaSliderView;
import com.github.daldeno.widget.ColorGridView;
import com.github.daldeno.widget.ColorPreviewView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

/**
 * Colour picker dialog: palette grid, preview, alpha slider, cancel and confirm buttons.
 */
public final class DialogMaterialColorPickerMd3Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final ColorGridView colorGridView;
    public final ColorPreviewView previewView;
    /**
     * Looked up by its own id even when alphaSlider is found, so a layout lacking this
     * LinearLayout cannot be bound.
     */
    public final LinearLayout layoutAlphaSlider;
    public final AlphaSliderView alphaSlider;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonConfirm;

    public DialogMaterialColorPickerMd3Binding(@NonNull LinearLayout rootView, @NonNull ColorGridView colorGridView, @NonNull ColorPreviewView previewView, @NonNull LinearLayout layoutAlphaSlider, @NonNull AlphaSliderView alphaSlider, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm) {
        this.rootView = rootView;
        this.colorGridView = colorGridView;
        this.previewView = previewView;
        this.layoutAlphaSlider = layoutAlphaSlider;
        this.alphaSlider = alphaSlider;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
    }

    public static DialogMaterialColorPickerMd3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMaterialColorPickerMd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the new root only because attachToRoot is false. Adding to parent is
        // done afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_material_color_picker_md3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static DialogMaterialColorPickerMd3Binding bind(@NonNull View rootView) {
        // findChildViewById is generic, so each result is cast to the declared local type on
        // assignment. A view with the right id but a different class throws ClassCastException
        // rather than yielding null.
        int id = R.id.colorGridView;
        ColorGridView colorGridView = ViewBindings.findChildViewById(rootView, id);
        if (colorGridView != null) {
            id = R.id.previewView;
            ColorPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView != null) {
                id = R.id.layoutAlphaSlider;
                LinearLayout layoutAlphaSlider = ViewBindings.findChildViewById(rootView, id);
                if (layoutAlphaSlider != null) {
                    id = R.id.alphaSlider;
                    AlphaSliderView alphaSlider = ViewBindings.findChildViewById(rootView, id);
                    if (alphaSlider != null) {
                        // If buttonCancel is missing, id holds R.id.buttonCancel when the chain
                        // ends. The message then reads "Missing required view with ID: " followed
                        // by that resource name, such as package:id/buttonCancel.
                        id = R.id.buttonCancel;
                        MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
                        if (buttonCancel != null) {
                            id = R.id.buttonConfirm;
                            MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
                            if (buttonConfirm != null) {
                                return new DialogMaterialColorPickerMd3Binding((LinearLayout) rootView, colorGridView, previewView, layoutAlphaSlider, alphaSlider, buttonCancel, buttonConfirm);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
