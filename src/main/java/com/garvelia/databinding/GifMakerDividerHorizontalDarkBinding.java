package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the horizontal dark divider layout.
 */
public final class GifMakerDividerHorizontalDarkBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
