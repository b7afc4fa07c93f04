/*
 * Binds the frag_folder_media layout: a LinearLayout root containing two image views, a text view,
 * a RecyclerView and a FrameLayout. inflate inflates the layout without attaching it and hands the
 * root to bind, which resolves the five children by id in declaration order. Construction happens
 * only after every lookup succeeds, so each public field is non-null. The first absent view ends
 * the lookups with a NullPointerException naming it.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for frag_folder_media.xml.
 */
public final class FragFolderMediaBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final ImageView clearFilterButton;

    @NonNull
    public final RecyclerView items;

    @NonNull
    public final FrameLayout mediaContainer;

    /**
     * Private. Its argument order mirrors the field order, and only bind calls it.
     */
    private FragFolderMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView filterText, @NonNull ImageView clearFilterButton, @NonNull RecyclerView items, @NonNull FrameLayout mediaContainer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.filterText = filterText;
        this.clearFilterButton = clearFilterButton;
        this.items = items;
        this.mediaContainer = mediaContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragFolderMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragFolderMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is the layout root.
        // attachToParent true then adds that root to parent, which must be non-null.
        View root = inflater.inflate(R.layout.frag_folder_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragFolderMediaBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // Each step records the id before looking it up, so a break leaves id pointing at the
        // missing view. For example, a layout lacking items but holding the first three views
        // throws naming items, and media_container is never checked.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.filter_text;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.clear_filter_button;
            ImageView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (clearFilterButton == null) {
                break missingId;
            }

            id = R.id.items;
            RecyclerView items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }

            id = R.id.media_container;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all lookups
            // have passed.
            return new FragFolderMediaBinding((LinearLayout) rootView, btnClose, filterText, clearFilterButton, items, mediaContainer);
        }
        // The resource name gives the readable package:id/name form of the failed id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
