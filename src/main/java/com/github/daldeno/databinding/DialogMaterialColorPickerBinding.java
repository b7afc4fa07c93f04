/*
 * Gives typed access to the dialog_material_color_picker layout: a LinearLayout root with a
 * ColorGridView palette, a ColorPreviewView, a LinearLayout named layoutAlphaSlider, an
 * AlphaSliderView, and two ImageViews for cancel and confirm. Inflation runs through the inflate
 * overloads into bind, which resolves the six children by id and calls the constructor only when
 * all are present. The alpha row container and the slider are bound as separate fields, so each
 * can be reached on its own.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import com.github.daldeno.widget.AlphaSliderView;
import com.github.daldeno.widget.ColorGridView;
import com.github.daldeno.widget.ColorPreviewView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

/**
 * Colour picker bottom sheet: cancel and confirm icons, palette grid, preview, alpha slider.
 */
public final class DialogMaterialColorPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ColorGridView colorGridView;
    public final ColorPreviewView previewView;
    /**
     * bind requires this field like every other one: a layout without this LinearLayout makes bind
     * throw, even if alphaSlider alone could still be found.
     */
    public final LinearLayout layoutAlphaSlider;
    public final AlphaSliderView alphaSlider;
    public final ImageView ivCancel;
    public final ImageView ivConfirm;

    public DialogMaterialColorPickerBinding(@NonNull LinearLayout rootView, @NonNull ColorGridView colorGridView, @NonNull ColorPreviewView previewView, @NonNull LinearLayout layoutAlphaSlider, @NonNull AlphaSliderView alphaSlider, @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm) {
        this.rootView = rootView;
        this.colorGridView = colorGridView;
        this.previewView = previewView;
        this.layoutAlphaSlider = layoutAlphaSlider;
        this.alphaSlider = alphaSlider;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
    }

    public static DialogMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the picker's root and not parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_material_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static DialogMaterialColorPickerBinding bind(@NonNull View rootView) {
        // Lookups follow the field order, and the first null stops the chain. For example, with
        // colorGridView and previewView present but layoutAlphaSlider absent, the exception names
        // layoutAlphaSlider, and alphaSlider, ivCancel and ivConfirm are never searched for.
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
                        id = R.id.ivCancel;
                        ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
                        if (ivCancel != null) {
                            id = R.id.ivConfirm;
                            ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
                            if (ivConfirm != null) {
                                // The cast requires the layout's root to be a LinearLayout,
                                // matching the type getRoot returns.
                                return new DialogMaterialColorPickerBinding((LinearLayout) rootView, colorGridView, previewView, layoutAlphaSlider, alphaSlider, ivCancel, ivConfirm);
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
