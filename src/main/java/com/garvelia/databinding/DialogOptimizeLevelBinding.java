package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the optimize level dialog layout.
 */
public final class DialogOptimizeLevelBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
