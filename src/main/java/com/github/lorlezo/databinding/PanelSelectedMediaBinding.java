/*
 * Inflates panel_selected_media, adds it at once to the given FrameLayout, and then binds five
 * views from it: a clear button, a card, a plain view, an image and a RecyclerView. The lookups
 * run in sequence, and the first missing ID raises a NullPointerException that names that
 * resource. The inflated FrameLayout root is what getRoot returns.
 */
package com.github.lorlezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PanelSelectedMediaBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final MaterialButton clearButton;
    public final MaterialCardView cardView;
    public final View divider;
    public final ShapeableImageView previewImage;
    public final RecyclerView mediaList;

    public PanelSelectedMediaBinding(FrameLayout rootLayout, MaterialButton clearButton,
                                     MaterialCardView cardView, View divider, ShapeableImageView previewImage,
                                     RecyclerView mediaList) {
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
        this.cardView = cardView;
        this.divider = divider;
        this.previewImage = previewImage;
        this.mediaList = mediaList;
    }

    /**
     * The parent is typed as FrameLayout and supplies the layout params during inflation; the
     * explicit addView below then attaches the result to it.
     */
    public static PanelSelectedMediaBinding inflate(LayoutInflater inflater,
                                                    FrameLayout parent) {
        View v = inflater.inflate(R.layout.panel_selected_media, parent, false);
        // The view is added before any lookup, so if a lookup fails and throws, the inflated
        // layout still stays in the parent.
        parent.addView(v);

        int id;
        id = R.id.clear;
        // Field names differ from the IDs they read: clearButton comes from clear, cardView from
        // panel_container, divider from dismiss_area, previewImage from close and mediaList from
        // recyclerView.
        MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(v, R.id.clear);
        if (clearButton != null) {
            id = R.id.panel_container;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(v, R.id.panel_container);
            if (cardView != null) {
                id = R.id.dismiss_area;
                View divider = ViewBindings.findChildViewById(v, R.id.dismiss_area);
                if (divider != null) {
                    id = R.id.close;
                    ShapeableImageView previewImage = (ShapeableImageView) ViewBindings.findChildViewById(v, R.id.close);
                    if (previewImage != null) {
                        id = R.id.recyclerView;
                        RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(v, R.id.recyclerView);
                        if (mediaList != null) {
                            // The root cast requires the layout's top-level element to be a
                            // FrameLayout.
                            return new PanelSelectedMediaBinding((FrameLayout) v, clearButton, cardView, divider,
                                    previewImage, mediaList);
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, for example R.id.close if that view is
        // absent.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
