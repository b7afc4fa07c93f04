package com.garvelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for item_gif_editor_action.xml: the first-row indicator, the icon and the label of
 * one editor action. GifEditorActionAdapter looks the views up and builds it.
 */
public final class ItemGifEditorActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View indicator;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    public ItemGifEditorActionBinding(@NonNull LinearLayout rootView, @NonNull View indicator, @NonNull ImageView icon,
                                      @NonNull LinearLayout container, @NonNull TextView label) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
