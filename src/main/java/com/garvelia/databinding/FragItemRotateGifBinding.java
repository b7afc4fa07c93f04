package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the rotate GIF fragment item layout.
 */
public final class FragItemRotateGifBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
