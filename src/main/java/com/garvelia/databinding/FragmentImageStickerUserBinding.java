package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the image sticker user fragment layout.
 */
public final class FragmentImageStickerUserBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
