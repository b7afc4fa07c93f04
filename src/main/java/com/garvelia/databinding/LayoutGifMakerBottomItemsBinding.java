/*
 * Holds already-found references to a row of seven LinearLayout action buttons and their
 * LinearLayout container; nothing here inflates or searches views, so a caller must look them up
 * and pass them in.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the GIF maker's row of bottom actions (bottom_actions in
 * pk_activity_create_gif.xml).
 */
public final class LayoutGifMakerBottomItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout actionText;

    @NonNull
    public final LinearLayout actionShare;

    @NonNull
    public final LinearLayout actionCrop;

    @NonNull
    public final LinearLayout actionReverse;

    @NonNull
    public final LinearLayout actionColor;

    @NonNull
    public final LinearLayout actionRotate;

    @NonNull
    public final LinearLayout actionSticker;

    public LayoutGifMakerBottomItemsBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull LinearLayout actionText,
                                            @NonNull LinearLayout actionShare,
                                            @NonNull LinearLayout actionCrop,
                                            @NonNull LinearLayout actionReverse,
                                            @NonNull LinearLayout actionColor,
                                            @NonNull LinearLayout actionRotate,
                                            @NonNull LinearLayout actionSticker) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.actionShare = actionShare;
        this.actionCrop = actionCrop;
        this.actionReverse = actionReverse;
        this.actionColor = actionColor;
        this.actionRotate = actionRotate;
        this.actionSticker = actionSticker;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The container row serves as root, so hiding or detaching getRoot() affects all seven
        // actions at once.
        return rootLayout;
    }
}
