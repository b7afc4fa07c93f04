package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF compress info dialog layout.
 */
public final class DialogGifCompressInfoBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
