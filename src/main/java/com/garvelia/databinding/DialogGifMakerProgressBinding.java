package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker progress dialog layout.
 */
public final class DialogGifMakerProgressBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
