package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker background layout.
 */
public final class GifMakerBgBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
