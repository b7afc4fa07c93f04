package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the color picker item layout.
 */
public final class ItemColorPickerBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
