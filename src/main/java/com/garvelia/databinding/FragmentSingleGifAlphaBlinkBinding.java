package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single GIF alpha blink fragment layout.
 */
public final class FragmentSingleGifAlphaBlinkBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
