/*
 * Holds the list row's root ConstraintLayout and five child views in final fields set by a public
 * constructor. Nothing here inflates, looks up or null-checks views; the caller passes them all
 * in.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for item_gif_list.xml: one GIF as a row (GIFImageAdapter looks the views up).
 */
public final class ItemGifListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView buttonMenu;

    @NonNull
    public final CheckBox checkSelect;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textName;

    /**
     * textSubtitle comes before textName and both are TextViews, so swapped arguments compile and
     * go unnoticed.
     */
    public ItemGifListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView buttonMenu,
                              @NonNull CheckBox checkSelect, @NonNull ImageView imageThumbnail,
                              @NonNull TextView textSubtitle, @NonNull TextView textName) {
        this.rootLayout = rootLayout;
        this.buttonMenu = buttonMenu;
        this.checkSelect = checkSelect;
        this.imageThumbnail = imageThumbnail;
        this.textSubtitle = textSubtitle;
        this.textName = textName;
    }

    /**
     * Returns the ConstraintLayout type so no cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
