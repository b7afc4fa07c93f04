package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker add sticker action layout.
 */
public final class GifMakerActionAddStickerBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
