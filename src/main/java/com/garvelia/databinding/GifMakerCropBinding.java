/*
 * Pairs the crop layout's root LinearLayout with its title TextView, both given by the caller
 * through the constructor. Callers read the title field and use getRoot for the root.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvelia.gif.feature.gifmaker.widget.BottomActionTitleView;

/**
 * ViewBinding for gif_maker_crop.xml layout.
 */
public final class GifMakerCropBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final TextView cropTitle;

    public GifMakerCropBinding(@NonNull LinearLayout rootLayout,
                               @NonNull RecyclerView listView,
                               @NonNull BottomActionTitleView actionTitleView,
                               @NonNull TextView cropTitle) {
        // Both fields are final, so the binding points at the same two views for its whole life.
        this.rootLayout = rootLayout;
        this.cropTitle = cropTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
