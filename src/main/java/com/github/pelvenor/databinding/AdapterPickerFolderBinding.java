/*
 * Binds the adapter_picker_folder layout: a LinearLayout root with a cover image and two text
 * views. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * cover, name_text and count_text in that order and builds the binding only if all three are
 * found.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for adapter_picker_folder.xml.
 */
public final class AdapterPickerFolderBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to that type, so getRoot can return it with
     * no cast at the call site.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    private AdapterPickerFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView nameText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.cover = cover;
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPickerFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPickerFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root. Attaching is then done by
        // hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_picker_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPickerFolderBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // Breaking out of this block skips the return and leaves id at the lookup that failed,
        // which the throw below reports.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Reached only with all three views non-null. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new AdapterPickerFolderBinding((LinearLayout) rootView, cover, nameText, countText);
        }
        // The message carries the resource name. For example, it ends in id/count_text when only
        // that view is absent.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
