package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the exit GIF maker dialog layout.
 */
public final class GifDialogExitGifmakerBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
