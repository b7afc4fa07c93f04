/*
 * Holds typed references to the save dialog's views: the file name input, the scale slider with
 * its text, the size text, the cancel area and the save button. The inflate overloads inflate
 * R.layout.gif_dialog_gif_maker_save_config and pass the root to bind. bind looks up each of the
 * six views by id in order and throws a NullPointerException naming the first id that is missing.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding for gif_dialog_gif_maker_save_config.xml, the GIF maker's save dialog.
 */
public final class GifDialogGifMakerSaveConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextInputEditText fileNameInput;

    @NonNull
    public final TextView scaleText;

    @NonNull
    public final Slider scaleSlider;

    @NonNull
    public final TextView sizeText;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View cancelLayout;

    @NonNull
    public final Button saveButton;

    /**
     * Public, so a binding can also be built from views found elsewhere; unlike bind, this does
     * not check its arguments for null.
     */
    public GifDialogGifMakerSaveConfigBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextInputEditText fileNameInput,
            @NonNull TextView scaleText,
            @NonNull Slider scaleSlider,
            @NonNull TextView sizeText,
            @NonNull View cancelLayout,
            @NonNull Button saveButton) {
        this.rootLayout = rootLayout;
        this.fileNameInput = fileNameInput;
        this.scaleText = scaleText;
        this.scaleSlider = scaleSlider;
        this.sizeText = sizeText;
        this.cancelLayout = cancelLayout;
        this.saveButton = saveButton;
    }

    /**
     * Declared as View though rootLayout is a LinearLayout; use the rootLayout field where the
     * LinearLayout type is needed.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GifDialogGifMakerSaveConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifDialogGifMakerSaveConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching with addView below keeps the return value the inflated root,
        // while a non-null parent still provides its layout params.
        View root = inflater.inflate(R.layout.gif_dialog_gif_maker_save_config, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifDialogGifMakerSaveConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_file_name;
            // ViewBindings.findChildViewById searches the root's children, not the root itself.
            TextInputEditText fileNameInput = ViewBindings.findChildViewById(rootView, id);
            if (fileNameInput == null) {
                break missingId;
            }

            id = R.id.tv_scale;
            TextView scaleText = ViewBindings.findChildViewById(rootView, id);
            if (scaleText == null) {
                break missingId;
            }

            id = R.id.slider_scale;
            Slider scaleSlider = ViewBindings.findChildViewById(rootView, id);
            if (scaleSlider == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.layout_cancel;
            View cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new GifDialogGifMakerSaveConfigBinding((LinearLayout) rootView, fileNameInput, scaleText, scaleSlider, sizeText, cancelLayout, saveButton);
        }
        // Only reached by a break, when id holds the first id not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
