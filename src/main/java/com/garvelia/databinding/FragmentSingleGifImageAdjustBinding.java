package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single GIF image adjust fragment layout.
 */
public final class FragmentSingleGifImageAdjustBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
