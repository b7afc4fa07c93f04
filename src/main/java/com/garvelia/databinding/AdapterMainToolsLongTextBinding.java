package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the main tools long text adapter layout.
 */
public final class AdapterMainToolsLongTextBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
