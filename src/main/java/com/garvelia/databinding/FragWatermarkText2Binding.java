/*
 * Holds typed references to the fourteen child views of the watermark text layout, under a
 * LinearLayout root. Callers either call inflate, which inflates frag_watermark_text2 and hands
 * the new tree to bind, or call bind on a tree they inflated themselves. bind looks up each view
 * by id in field order and then passes them all to the constructor, which only stores them.
 * Nothing is looked up again afterwards, so the fields keep the same views for the binding's whole
 * lifetime.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvelia.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * ViewBinding for frag_watermark_text2.xml, the watermark text page.
 */
public final class FragWatermarkText2Binding implements ViewBinding {
    /**
     * The root of the inflated tree. bind casts the view it was given to LinearLayout, so a layout
     * whose root is another type fails with ClassCastException at the constructor call.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textField;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final TextView labelField;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final SwitchMaterial shadowSwitch;

    @NonNull
    public final SwitchMaterial boldSwitch;

    @NonNull
    public final TextView firstOptionLabel;

    @NonNull
    public final Slider firstOptionSlider;

    @NonNull
    public final TextView firstOptionValue;

    @NonNull
    public final TextView secondOptionLabel;

    @NonNull
    public final Slider secondOptionSlider;

    @NonNull
    public final TextView secondOptionValue;

    public FragWatermarkText2Binding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView textField,
            @NonNull Button button3,
            @NonNull Button button4,
            @NonNull TextView labelField,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull SwitchMaterial shadowSwitch,
            @NonNull SwitchMaterial boldSwitch,
            @NonNull TextView firstOptionLabel,
            @NonNull Slider firstOptionSlider,
            @NonNull TextView firstOptionValue,
            @NonNull TextView secondOptionLabel,
            @NonNull Slider secondOptionSlider,
            @NonNull TextView secondOptionValue) {
        this.rootLayout = rootLayout;
        this.textField = textField;
        this.button3 = button3;
        this.button4 = button4;
        this.labelField = labelField;
        this.button1 = button1;
        this.button2 = button2;
        this.shadowSwitch = shadowSwitch;
        this.boldSwitch = boldSwitch;
        this.firstOptionLabel = firstOptionLabel;
        this.firstOptionSlider = firstOptionSlider;
        this.firstOptionValue = firstOptionValue;
        this.secondOptionLabel = secondOptionLabel;
        this.secondOptionSlider = secondOptionSlider;
        this.secondOptionValue = secondOptionValue;
    }

    /**
     * Returns the same object as the rootLayout field but typed only as View, so callers that need
     * LinearLayout methods read the field instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to build
     * LayoutParams from. The call is the same as inflate(inflater, null, false).
     */
    @NonNull
    public static FragWatermarkText2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWatermarkText2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
        // parent without adding the view, which leaves the decision to attach to the check below.
        View root = inflater.inflate(R.layout.frag_watermark_text2, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so the same lookups and the same failure apply
        // whether or not the view was added to parent.
        return bind(root);
    }

    @NonNull
    public static FragWatermarkText2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step overwrites it before searching, so
        // when control leaves the block early, id names exactly the view that was not found.
        int id;
        // A labelled block serves as the single failure exit: every null lookup breaks out to the
        // throw below, and full success returns from inside the block. For example, if text_field
        // and button3 are found but button4 is not, id equals R.id.button4 at the break and the
        // message names that resource.
        missingId: {
            id = R.id.text_field;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, so an id set on the root does not satisfy this lookup.
            TextView textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.label_field;
            TextView labelField = ViewBindings.findChildViewById(rootView, id);
            if (labelField == null) {
                break missingId;
            }

            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.shadow_switch;
            SwitchMaterial shadowSwitch = ViewBindings.findChildViewById(rootView, id);
            if (shadowSwitch == null) {
                break missingId;
            }

            id = R.id.bold_switch;
            SwitchMaterial boldSwitch = ViewBindings.findChildViewById(rootView, id);
            if (boldSwitch == null) {
                break missingId;
            }

            id = R.id.first_option_label;
            TextView firstOptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionLabel == null) {
                break missingId;
            }

            id = R.id.first_option_slider;
            Slider firstOptionSlider = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionSlider == null) {
                break missingId;
            }

            id = R.id.first_option_value;
            TextView firstOptionValue = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionValue == null) {
                break missingId;
            }

            id = R.id.second_option_label;
            TextView secondOptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionLabel == null) {
                break missingId;
            }

            id = R.id.second_option_slider;
            Slider secondOptionSlider = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionSlider == null) {
                break missingId;
            }

            id = R.id.second_option_value;
            TextView secondOptionValue = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionValue == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. Several parameters share a type,
            // so the arguments must follow the constructor's order exactly; a swap would still
            // compile.
            return new FragWatermarkText2Binding((LinearLayout) rootView, textField, button3, button4, labelField, button1, button2, shadowSwitch, boldSwitch, firstOptionLabel, firstOptionSlider, firstOptionValue, secondOptionLabel, secondOptionSlider, secondOptionValue);
        }
        // Only the first missing view is reported, because lookups stop at the first null.
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
