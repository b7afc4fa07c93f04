package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the home fragment layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
