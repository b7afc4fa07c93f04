/*
 * Keeps the root LinearLayout and a title TextView handed in by the caller, and returns that root
 * from getRoot. There is no inflate or bind, so building the views is left to the caller.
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
 * ViewBinding for gif_maker_canvas.xml layout.
 */
public final class GifMakerCanvasBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final TextView canvasTitle;

    public GifMakerCanvasBinding(@NonNull LinearLayout rootLayout,
                                 @NonNull RecyclerView listView,
                                 @NonNull BottomActionTitleView actionTitleView,
                                 @NonNull TextView canvasTitle) {
        this.rootLayout = rootLayout;
        this.canvasTitle = canvasTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constructor's first argument, because the binding does no lookup of its own.
        return rootLayout;
    }
}
