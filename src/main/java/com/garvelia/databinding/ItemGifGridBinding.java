/*
 * Holds the grid cell's root FrameLayout and seven child views in final fields set by a public
 * constructor. There is no inflate or bind here, so the caller supplies every view, and the
 * @NonNull annotations are not checked at run time.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for item_gif_grid.xml: one GIF as a grid cell (GIFImageAdapter looks the views up).
 */
public final class ItemGifGridBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeableImageView wrapperInfo;

    @NonNull
    public final CheckBox checkSelect;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textSize;

    /**
     * Argument order must match the caller's. imageThumbnail and imageBadge are both ImageViews,
     * and textName and textSize are both TextViews, so swapping either pair still compiles and
     * goes unnoticed.
     */
    public ItemGifGridBinding(@NonNull FrameLayout rootLayout, @NonNull ShapeableImageView wrapperInfo,
                              @NonNull CheckBox checkSelect, @NonNull ImageView imageThumbnail,
                              @NonNull ImageView imageBadge, @NonNull View viewOverlay,
                              @NonNull TextView textName, @NonNull TextView textSize) {
        this.rootLayout = rootLayout;
        this.wrapperInfo = wrapperInfo;
        this.checkSelect = checkSelect;
        this.imageThumbnail = imageThumbnail;
        this.imageBadge = imageBadge;
        this.viewOverlay = viewOverlay;
        this.textName = textName;
        this.textSize = textSize;
    }

    /**
     * Returns the root typed as FrameLayout, so callers need no cast to use it as one.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
