package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the image sticker emoji fragment layout.
 */
public final class FragmentImageStickerEmojiBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
