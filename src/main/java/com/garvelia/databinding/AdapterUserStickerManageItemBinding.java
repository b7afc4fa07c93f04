package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the user sticker manage item adapter layout.
 */
public final class AdapterUserStickerManageItemBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
