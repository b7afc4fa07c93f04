package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the add image sticker title item adapter layout.
 */
public final class AdapterAddImageStickerTitleItemBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
