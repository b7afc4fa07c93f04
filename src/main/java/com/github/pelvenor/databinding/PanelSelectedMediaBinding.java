/*
 * Holds direct references to the five named views of the panel_selected_media layout under a
 * FrameLayout root. They are a dismiss area, the card container, the close image, the clear button
 * and the list. Inflation runs through the three-argument inflate, which adds the root to parent
 * only when asked and then calls bind. bind looks the views up in a fixed order and builds the
 * holder only when all five are found.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for panel_selected_media.xml.
 */
public final class PanelSelectedMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dismissArea;

    @NonNull
    public final MaterialCardView panelContainer;

    @NonNull
    public final ShapeableImageView close;

    @NonNull
    public final MaterialButton clear;

    @NonNull
    public final RecyclerView recyclerView;

    private PanelSelectedMediaBinding(@NonNull FrameLayout rootView, @NonNull View dismissArea, @NonNull MaterialCardView panelContainer, @NonNull ShapeableImageView close, @NonNull MaterialButton clear, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dismissArea = dismissArea;
        this.panelContainer = panelContainer;
        this.close = close;
        this.clear = clear;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelSelectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelSelectedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the new root rather than parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.panel_selected_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelSelectedMediaBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // Lookups run dismiss_area, panel_container, close, clear, recyclerView. The first one
        // absent ends the block with id naming it, so if close and recyclerView are both missing
        // the message names close.
        missingId: {
            id = R.id.dismiss_area;
            // Found as a plain View, so any view type carrying this id is accepted.
            View dismissArea = ViewBindings.findChildViewById(rootView, id);
            if (dismissArea == null) {
                break missingId;
            }

            id = R.id.panel_container;
            MaterialCardView panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }

            id = R.id.close;
            ShapeableImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.clear;
            MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new PanelSelectedMediaBinding((FrameLayout) rootView, dismissArea, panelContainer, close, clear, recyclerView);
        }
        // Reached only through a break, so id holds the resource that was not found.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
