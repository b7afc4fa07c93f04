package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker filter layout.
 */
public final class GifMakerFilterBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
