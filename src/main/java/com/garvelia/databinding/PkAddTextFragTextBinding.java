/*
 * Binds the text style panel: inflate() inflates pk_add_text_frag_text and bind() finds seven
 * controls beneath a NestedScrollView root, each lookup nested inside the previous one's success.
 * The first missing control stops binding with a NullPointerException naming its resource;
 * otherwise the public constructor stores the root and all seven.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvelia.R;
import com.garvelia.common.addtext.stroke.GradientColorActionView;
import com.garvelia.common.color.ColorPickerLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for pk_add_text_frag_text.xml: the text fill colour (solid or gradient), size and
 * transparency.
 */
public final class PkAddTextFragTextBinding implements ViewBinding {
    /**
     * The inflated root itself, cast in bind(), so the layout's top view must be a
     * NestedScrollView.
     */
    public final NestedScrollView rootView;
    public final ColorPickerLayout colorPickerLayout;
    public final GradientColorActionView gradientColorView;
    public final MaterialSwitch gradientSwitch;
    public final Slider fontSizeSlider;
    public final Slider transparencySlider;
    public final TextView fontSizeValue;
    public final TextView transparencyValue;

    /**
     * Public and unchecked, unlike bind(); a direct caller must supply each view itself.
     */
    public PkAddTextFragTextBinding(NestedScrollView rootView, ColorPickerLayout colorPickerLayout,
                                    GradientColorActionView gradientColorView, MaterialSwitch gradientSwitch,
                                    Slider fontSizeSlider, Slider transparencySlider, TextView fontSizeValue,
                                    TextView transparencyValue) {
        this.rootView = rootView;
        this.colorPickerLayout = colorPickerLayout;
        this.gradientColorView = gradientColorView;
        this.gradientSwitch = gradientSwitch;
        this.fontSizeSlider = fontSizeSlider;
        this.transparencySlider = transparencySlider;
        this.fontSizeValue = fontSizeValue;
        this.transparencyValue = transparencyValue;
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static PkAddTextFragTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back; a non-null parent only supplies its
        // LayoutParams.
        View root = inflater.inflate(R.layout.pk_add_text_frag_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root must be a ViewGroup for any lookup to succeed, and a NestedScrollView for the final
     * cast.
     */
    public static PkAddTextFragTextBinding bind(View root) {
        // id is reassigned before each lookup so the throw can name whichever view was missing.
        int id = R.id.text_color_picker;
        // ViewBindings.findChildViewById searches only root's descendants, never root itself, and
        // yields null when no match exists.
        ColorPickerLayout colorPickerLayout = ViewBindings.findChildViewById(root, id);
        if (colorPickerLayout != null) {
            id = R.id.text_gradient_view;
            GradientColorActionView gradientColorView = ViewBindings.findChildViewById(root, id);
            if (gradientColorView != null) {
                id = R.id.text_gradient_switch;
                MaterialSwitch gradientSwitch = ViewBindings.findChildViewById(root, id);
                if (gradientSwitch != null) {
                    id = R.id.text_size_slider;
                    Slider fontSizeSlider = ViewBindings.findChildViewById(root, id);
                    if (fontSizeSlider != null) {
                        id = R.id.text_transparency_slider;
                        Slider transparencySlider = ViewBindings.findChildViewById(root, id);
                        if (transparencySlider != null) {
                            id = R.id.tv_text_size_value;
                            TextView fontSizeValue = ViewBindings.findChildViewById(root, id);
                            if (fontSizeValue != null) {
                                id = R.id.tv_text_transparency_value;
                                TextView transparencyValue = ViewBindings.findChildViewById(root, id);
                                if (transparencyValue != null) {
                                    // Reached only when all seven lookups returned views.
                                    return new PkAddTextFragTextBinding((NestedScrollView) root, colorPickerLayout,
                                            gradientColorView, gradientSwitch, fontSizeSlider, transparencySlider,
                                            fontSizeValue, transparencyValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing text_size_slider lets three checks pass, leaves id as
        // R.id.text_size_slider, and that name is reported.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public NestedScrollView getRoot() {
        // Typed as NestedScrollView so callers can scroll it without a cast.
        return rootView;
    }
}
