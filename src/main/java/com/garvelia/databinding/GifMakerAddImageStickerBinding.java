package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker add image sticker layout.
 */
public final class GifMakerAddImageStickerBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
