package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF space fragment layout.
 */
public final class GifFragmentGifSpaceBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
