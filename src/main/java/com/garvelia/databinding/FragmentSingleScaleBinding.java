package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single scale fragment layout.
 */
public final class FragmentSingleScaleBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
