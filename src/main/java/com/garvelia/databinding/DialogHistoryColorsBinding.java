package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the history colors dialog layout.
 */
public final class DialogHistoryColorsBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
