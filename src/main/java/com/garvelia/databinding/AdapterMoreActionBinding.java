package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the more action adapter layout.
 */
public final class AdapterMoreActionBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
