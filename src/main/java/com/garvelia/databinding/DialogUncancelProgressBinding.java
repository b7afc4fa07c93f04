package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the uncancel progress dialog layout.
 */
public final class DialogUncancelProgressBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
