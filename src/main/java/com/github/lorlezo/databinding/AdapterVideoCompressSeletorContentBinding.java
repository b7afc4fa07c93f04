/*
 * Inflates the adapter_video_compress_seletor_content layout and holds its views in final fields,
 * with the inflated LinearLayout as the root. The static inflate factory is the only path here
 * that builds an instance. It inflates without attaching, looks up twelve child IDs in a fixed
 * order, and calls the constructor only when every lookup returned a view. The first lookup that
 * returns null ends the chain with a NullPointerException that names that resource. The fields
 * never change after construction, so callers read the views directly and getRoot returns the same
 * LinearLayout each time.
 */
package com.github.lorlezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterVideoCompressSeletorContentBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout badgeFrame;
    public final ImageView imageView;
    public final View divider;
    public final TextView durationText;
    public final FrameLayout containerFrame;
    public final ShapeableImageView coverImage;
    public final FrameLayout overlayFrame;
    public final ShapeableImageView thumbnailImage;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final MaterialButton actionButton;
    public final TextView sizeText;
    public final TextView statusText;

    /**
     * Stores each argument as given, with no null checks; inflate reaches this call only after all
     * its lookups succeeded.
     */
    public AdapterVideoCompressSeletorContentBinding(LinearLayout rootLayout, FrameLayout badgeFrame, ImageView imageView, View divider, TextView durationText, FrameLayout containerFrame, ShapeableImageView coverImage, FrameLayout overlayFrame, ShapeableImageView thumbnailImage, LinearLayout footerLayout, TextView titleText, MaterialButton actionButton, TextView sizeText, TextView statusText) {
        this.rootLayout = rootLayout;
        this.badgeFrame = badgeFrame;
        this.imageView = imageView;
        this.divider = divider;
        this.durationText = durationText;
        this.containerFrame = containerFrame;
        this.coverImage = coverImage;
        this.overlayFrame = overlayFrame;
        this.thumbnailImage = thumbnailImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }

    /**
     * The parent goes to LayoutInflater with attachToRoot false, so it only supplies layout params
     * for the root and the returned view is not added to it.
     */
    public static AdapterVideoCompressSeletorContentBinding inflate(LayoutInflater inflater,
                                                                    ViewGroup parent) {
        View v = inflater.inflate(R.layout.adapter_video_compress_seletor_content, parent, false);

        // id always holds the resource ID of the lookup being tried, so the throw below names
        // exactly that view; for example, if image_view is absent the chain stops with id equal to
        // R.id.image_view, and no later ID is tried.
        int id;
        id = R.id.badge_frame;
        // Each cast assumes the layout declares that widget type; a different type fails with
        // ClassCastException rather than the NullPointerException below.
        FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(v, R.id.badge_frame);
        if (badgeFrame != null) {
            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.image_view);
            if (imageView != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(v, R.id.divider);
                if (divider != null) {
                    id = R.id.duration_text;
                    TextView durationText = (TextView) ViewBindings.findChildViewById(v, R.id.duration_text);
                    if (durationText != null) {
                        id = R.id.container_frame;
                        FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(v, R.id.container_frame);
                        if (containerFrame != null) {
                            id = R.id.cover_image;
                            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(v, R.id.cover_image);
                            if (coverImage != null) {
                                id = R.id.overlay_frame;
                                FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(v, R.id.overlay_frame);
                                if (overlayFrame != null) {
                                    id = R.id.thumbnail_image;
                                    ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBindings.findChildViewById(v, R.id.thumbnail_image);
                                    if (thumbnailImage != null) {
                                        LinearLayout footerLayout = (LinearLayout) v;
                                        id = R.id.index_text;
                                        // Field names differ from the IDs they read: titleText
                                        // comes from index_text, actionButton from format_button
                                        // and sizeText from title.
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(v, R.id.index_text);
                                        if (titleText != null) {
                                            id = R.id.format_button;
                                            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(v, R.id.format_button);
                                            if (actionButton != null) {
                                                id = R.id.title;
                                                TextView sizeText = (TextView) ViewBindings.findChildViewById(v, R.id.title);
                                                if (sizeText != null) {
                                                    id = R.id.status_text;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(v, R.id.status_text);
                                                    if (statusText != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root cast means the layout's top-level element
                                                        // must be a LinearLayout.
                                                        return new AdapterVideoCompressSeletorContentBinding((LinearLayout) v,
                                                                badgeFrame, imageView, divider, durationText, containerFrame, coverImage,
                                                                overlayFrame, thumbnailImage, footerLayout, titleText, actionButton,
                                                                sizeText, statusText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null check falls through to here; getResourceName turns the stored id into a
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument, which inflate sets to the inflated root.
        return rootLayout;
    }
}
