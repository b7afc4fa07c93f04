/*
 * Binds the adapter_image_filter layout: a FrameLayout root holding a thumbnail image and two text
 * views. inflate builds the layout and passes its root to bind. bind looks up the three children
 * by id in order and constructs the binding only when all of them exist, throwing on the first
 * absent one.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for adapter_image_filter.xml.
 */
public final class AdapterImageFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    private AdapterImageFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail, @NonNull TextView nameText, @NonNull TextView sizeText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterImageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the layout root is returned rather than
        // parent. attachToParent true then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_image_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterImageFilterBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // Each lookup sets id first, so a break leaves the missing view's id for the message after
        // the block. For example, if thumbnail exists but name_text does not, the error names
        // name_text and size_text is never searched.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.size_text;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all three children are found. A root of another
            // type throws ClassCastException.
            return new AdapterImageFilterBinding((FrameLayout) rootView, thumbnail, nameText, sizeText);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
