/*
 * Binds the stroke settings panel, whose layout is a merge and so has no root of its own.
 * inflate() adds the layout's children straight into the caller's parent, then bind() searches
 * that parent for seven required views in a fixed order and wraps them, making the parent itself
 * the binding's root. The first missing view ends binding with a NullPointerException carrying its
 * resource name.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvelia.R;
import com.garvelia.common.addtext.stroke.GradientColorActionView;
import com.garvelia.common.color.ColorPickerLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for layout_text_stroke_action.xml (a merge layout): stroke width, colour (solid or
 * gradient) and opacity.
 */
public final class LayoutTextStrokeActionBinding implements ViewBinding {
    /**
     * The caller's container rather than a view from the layout, since merge content has no single
     * top view to hold.
     */
    public final LinearLayout rootView;
    public final Slider seekSize;
    public final ColorPickerLayout picker;
    public final GradientColorActionView gradientColorPicker;
    public final MaterialSwitch gradientToggle;
    public final Slider seekOpacity;
    public final TextView tvSizeLabel;
    public final TextView tvOpacityLabel;

    public LayoutTextStrokeActionBinding(LinearLayout rootView, Slider seekSize, ColorPickerLayout picker,
                                         GradientColorActionView gradientColorPicker, MaterialSwitch gradientToggle,
                                         Slider seekOpacity, TextView tvSizeLabel, TextView tvOpacityLabel) {
        this.rootView = rootView;
        this.seekSize = seekSize;
        this.picker = picker;
        this.gradientColorPicker = gradientColorPicker;
        this.gradientToggle = gradientToggle;
        this.seekOpacity = seekOpacity;
        this.tvSizeLabel = tvSizeLabel;
        this.tvOpacityLabel = tvOpacityLabel;
    }

    /**
     * The layout is a merge, so it is always inflated into parent.
     */
    public static LayoutTextStrokeActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to parent, which must be non-null, because merge
        // content can only be inflated into an existing root.
        inflater.inflate(R.layout.layout_text_stroke_action, parent);
        // The parent is bound because it now holds the inflated children; it must be a
        // LinearLayout for the cast in bind() to hold.
        return bind(parent);
    }

    public static LayoutTextStrokeActionBinding bind(View root) {
        // id always holds the ID being checked, so when a check fails it names the missing view
        // for the exception.
        int id = R.id.seekSize;
        // ViewBindings.findChildViewById searches root's descendants but not root itself, and
        // returns null when no view matches or root is not a ViewGroup.
        Slider seekSize = ViewBindings.findChildViewById(root, id);
        if (seekSize != null) {
            id = R.id.picker;
            ColorPickerLayout picker = ViewBindings.findChildViewById(root, id);
            if (picker != null) {
                id = R.id.gradientColorPicker;
                GradientColorActionView gradientColorPicker = ViewBindings.findChildViewById(root, id);
                if (gradientColorPicker != null) {
                    id = R.id.gradientToggle;
                    MaterialSwitch gradientToggle = ViewBindings.findChildViewById(root, id);
                    if (gradientToggle != null) {
                        id = R.id.seekOpacity;
                        Slider seekOpacity = ViewBindings.findChildViewById(root, id);
                        if (seekOpacity != null) {
                            id = R.id.tvSizeLabel;
                            TextView tvSizeLabel = ViewBindings.findChildViewById(root, id);
                            if (tvSizeLabel != null) {
                                id = R.id.tvOpacityLabel;
                                TextView tvOpacityLabel = ViewBindings.findChildViewById(root, id);
                                if (tvOpacityLabel != null) {
                                    return new LayoutTextStrokeActionBinding((LinearLayout) root, seekSize, picker,
                                            gradientColorPicker, gradientToggle, seekOpacity, tvSizeLabel,
                                            tvOpacityLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; if seekOpacity were absent, id was last set to
        // R.id.seekOpacity, so that full resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
