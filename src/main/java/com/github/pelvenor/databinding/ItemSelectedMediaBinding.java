/*
 * Binds the item_selected_media layout: a LinearLayout root with three text views and two image
 * views. inflate builds the layout without attaching it and gives the root to bind, which resolves
 * index, thumbnail, play_type, title and remove_icon in that order. The binding is built only when
 * all five are found. Otherwise the first missing one is reported in a NullPointerException.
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
 * ViewBinding for item_selected_media.xml.
 */
public final class ItemSelectedMediaBinding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView index;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView playType;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView removeIcon;

    /**
     * Private. bind passes the five views in field order after checking each one for null.
     */
    private ItemSelectedMediaBinding(@NonNull LinearLayout rootView, @NonNull TextView index, @NonNull ImageView thumbnail, @NonNull TextView playType, @NonNull TextView title, @NonNull ImageView removeIcon) {
        this.rootView = rootView;
        this.index = index;
        this.thumbnail = thumbnail;
        this.playType = playType;
        this.title = title;
        this.removeIcon = removeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself.
        // attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_selected_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedMediaBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // id is assigned before each lookup, so breaking out leaves it at the view that failed.
        // For example, if play_type and title are both absent, only play_type is named and title
        // is never searched.
        missingId: {
            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.play_type;
            TextView playType = ViewBindings.findChildViewById(rootView, id);
            if (playType == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.remove_icon;
            ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeIcon == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here, after all
            // five lookups have passed.
            return new ItemSelectedMediaBinding((LinearLayout) rootView, index, thumbnail, playType, title, removeIcon);
        }
        // getResourceName gives the package:id/name form of the id for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
