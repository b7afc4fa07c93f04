package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single GIF background fragment layout.
 */
public final class FragmentSingleGifBackgroundBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
