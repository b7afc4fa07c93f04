package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF export progress dialog layout.
 */
public final class DialogGifExportProgressBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
