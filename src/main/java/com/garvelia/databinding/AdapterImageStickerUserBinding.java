package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the image sticker user adapter layout.
 */
public final class AdapterImageStickerUserBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
