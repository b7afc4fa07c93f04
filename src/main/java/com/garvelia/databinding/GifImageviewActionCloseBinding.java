package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the close action image view layout.
 */
public final class GifImageviewActionCloseBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
