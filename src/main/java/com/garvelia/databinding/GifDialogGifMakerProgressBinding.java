package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker progress dialog layout (GIF version).
 */
public final class GifDialogGifMakerProgressBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
