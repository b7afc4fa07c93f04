package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the image sticker emoji adapter layout.
 */
public final class AdapterImageStickerEmojiBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
