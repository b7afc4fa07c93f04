package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single GIF export config dialog layout.
 */
public final class DialogSingleGifExportConfigBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
