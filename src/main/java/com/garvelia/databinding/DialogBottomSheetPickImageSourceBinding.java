package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the bottom sheet pick image source dialog layout.
 */
public final class DialogBottomSheetPickImageSourceBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
