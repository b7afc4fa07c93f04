package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the history colors adapter item layout.
 */
public final class AdapterItemHistoryColorsBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
