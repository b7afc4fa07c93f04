/*
 * Binds the adapter_picker_select layout: a FrameLayout root with two image views. inflate passes
 * the new root to bind, which looks up image and then remove_button by id. The binding is
 * constructed only when both are present.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for adapter_picker_select.xml.
 */
public final class AdapterPickerSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView removeButton;

    /**
     * Private. bind calls it only after both lookups succeed, so neither view field is null.
     */
    private AdapterPickerSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull ImageView removeButton) {
        this.rootView = rootView;
        this.image = image;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPickerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPickerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root. attachToParent true then
        // requires a non-null parent, and the root is added as its last child.
        View root = inflater.inflate(R.layout.adapter_picker_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPickerSelectBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // If image is missing, the block exits at once with id set to it. remove_button is then
        // not searched, and only image is named in the error.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.remove_button;
            ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            return new AdapterPickerSelectBinding((FrameLayout) rootView, image, removeButton);
        }
        // Converts the failed id to its full resource name for the exception text.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
