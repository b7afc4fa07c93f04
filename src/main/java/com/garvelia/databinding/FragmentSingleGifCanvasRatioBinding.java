package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single GIF canvas ratio fragment layout.
 */
public final class FragmentSingleGifCanvasRatioBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
