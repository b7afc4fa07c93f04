/*
 * Gives typed access to the views of the video-to-GIF save dialog, from an inflated
 * R.layout.gif_dialog_video_to_gif_save_config tree. bind fills thirteen child views by id in a
 * fixed order and then casts the root. Any missing id stops it with a NullPointerException that
 * names that id, so a returned binding has every field set. The inflate overloads only inflate the
 * layout, optionally add it to a parent, and delegate to bind.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for gif_dialog_video_to_gif_save_config.xml: the file name, output size, sampling rate, speed, the frame estimate and the two save actions.
 */
public final class GifDialogVideoToGifSaveConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText fileNameText;

    @NonNull
    public final FrameLayout scaleMinusLayout;

    @NonNull
    public final Slider scaleSlider;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView fpsText;

    @NonNull
    public final MaterialButton speedMinusButton;

    @NonNull
    public final Slider speedSlider;

    @NonNull
    public final MaterialButton speedPlusButton;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final MaterialButton warningButton;

    /**
     * Both save actions are exposed as LinearLayout containers rather than as buttons.
     */
    @NonNull
    public final LinearLayout saveLocalLayout;

    @NonNull
    public final LinearLayout saveLayout;

    /**
     * Private: instances come only from bind, which has already found and null-checked every view.
     */
    private GifDialogVideoToGifSaveConfigBinding(@NonNull LinearLayout rootLayout, @NonNull EditText fileNameText, @NonNull FrameLayout scaleMinusLayout, @NonNull Slider scaleSlider, @NonNull TextView sizeText, @NonNull TextView fpsText, @NonNull MaterialButton speedMinusButton, @NonNull Slider speedSlider, @NonNull MaterialButton speedPlusButton, @NonNull TextView speedText, @NonNull TextView infoText, @NonNull MaterialButton warningButton, @NonNull LinearLayout saveLocalLayout, @NonNull LinearLayout saveLayout) {
        this.rootLayout = rootLayout;
        this.fileNameText = fileNameText;
        this.scaleMinusLayout = scaleMinusLayout;
        this.scaleSlider = scaleSlider;
        this.sizeText = sizeText;
        this.fpsText = fpsText;
        this.speedMinusButton = speedMinusButton;
        this.speedSlider = speedSlider;
        this.speedPlusButton = speedPlusButton;
        this.speedText = speedText;
        this.infoText = infoText;
        this.warningButton = warningButton;
        this.saveLocalLayout = saveLocalLayout;
        this.saveLayout = saveLayout;
    }

    /**
     * Returns the root typed as LinearLayout, the same view bind cast from rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): there is no parent, so the root is neither attached
     * nor given parent layout params.
     */
    @NonNull
    public static GifDialogVideoToGifSaveConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifDialogVideoToGifSaveConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root,
        // not the parent; a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.gif_dialog_video_to_gif_save_config, parent, false);
        // When true, parent must be non-null because addView is called on it; bind runs after the
        // root is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifDialogVideoToGifSaveConfigBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it names the view that was
        // missing.
        int id;
        // Breaking out of this block skips the return and lands on the throw, so the end of the
        // block is reached only when all thirteen lookups succeed.
        missingId: {
            id = R.id.file_name_text;
            // View.findViewById also matches rootView itself, so an id on the root would satisfy
            // this lookup.
            EditText fileNameText = rootView.findViewById(id);
            if (fileNameText == null) {
                break missingId;
            }
            id = R.id.scale_minus_layout;
            FrameLayout scaleMinusLayout = rootView.findViewById(id);
            if (scaleMinusLayout == null) {
                break missingId;
            }
            id = R.id.scale_slider;
            Slider scaleSlider = rootView.findViewById(id);
            if (scaleSlider == null) {
                break missingId;
            }
            id = R.id.size_text;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.fps_text;
            TextView fpsText = rootView.findViewById(id);
            if (fpsText == null) {
                break missingId;
            }
            id = R.id.speed_minus_button;
            MaterialButton speedMinusButton = rootView.findViewById(id);
            if (speedMinusButton == null) {
                break missingId;
            }
            id = R.id.speed_slider;
            Slider speedSlider = rootView.findViewById(id);
            if (speedSlider == null) {
                break missingId;
            }
            id = R.id.speed_plus_button;
            MaterialButton speedPlusButton = rootView.findViewById(id);
            if (speedPlusButton == null) {
                break missingId;
            }
            id = R.id.speed_text;
            TextView speedText = rootView.findViewById(id);
            if (speedText == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.warning_button;
            MaterialButton warningButton = rootView.findViewById(id);
            if (warningButton == null) {
                break missingId;
            }
            id = R.id.save_local_layout;
            LinearLayout saveLocalLayout = rootView.findViewById(id);
            if (saveLocalLayout == null) {
                break missingId;
            }
            id = R.id.save_layout;
            LinearLayout saveLayout = rootView.findViewById(id);
            if (saveLayout == null) {
                break missingId;
            }
            // The cast runs after the lookups, so a root that is not a LinearLayout but has all
            // ids present fails here with ClassCastException instead of NullPointerException.
            return new GifDialogVideoToGifSaveConfigBinding((LinearLayout) rootView, fileNameText, scaleMinusLayout, scaleSlider, sizeText, fpsText, speedMinusButton, speedSlider, speedPlusButton, speedText, infoText, warningButton, saveLocalLayout, saveLayout);
        }
        // Example: if speed_slider is missing, the six lookups before it succeed, id is left as
        // R.id.speed_slider, and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
