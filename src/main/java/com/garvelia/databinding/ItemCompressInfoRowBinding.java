package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the compress info row item layout.
 */
public final class ItemCompressInfoRowBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
