/*
 * Exposes a dialog layout's root LinearLayout together with a Slider and two TextViews for a label
 * and a value. The caller finds every view and hands it to the constructor. The binding only keeps
 * references and reports the root through getRoot.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for dialog_frame_image_options.xml layout.
 */
public final class DialogFrameImageOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final Slider slider;
    
    @NonNull
    public final TextView labelText;
    
    @NonNull
    public final TextView valueText;

    public DialogFrameImageOptionsBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull MaterialButton confirmButton,
                                          @NonNull MaterialButton cancelButton,
                                          @NonNull MaterialButton resetButton,
                                          @NonNull Slider slider,
                                          @NonNull MaterialButtonToggleGroup toggleGroup,
                                          @NonNull TextView labelText,
                                          @NonNull TextView valueText) {
        // The fields are final, so each binding stays tied to the views it was built with, and a
        // new layout needs a new binding.
        this.rootLayout = rootLayout;
        this.slider = slider;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
