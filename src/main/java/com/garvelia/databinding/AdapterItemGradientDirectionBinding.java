package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the gradient direction adapter item layout.
 */
public final class AdapterItemGradientDirectionBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
