package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single rotation fragment layout.
 */
public final class FragmentSingleRotationBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
