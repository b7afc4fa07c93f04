package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the display type menu item layout.
 */
public final class ItemDisplayTypeMenuBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
