package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the bottom sheet pick emoji dialog layout.
 */
public final class DialogBottomSheetPickEmojiBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
