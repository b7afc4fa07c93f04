package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF compress parameters description dialog layout.
 */
public final class DialogGifCompressParamsDescBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
