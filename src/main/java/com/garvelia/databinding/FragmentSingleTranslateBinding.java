package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the single translate fragment layout.
 */
public final class FragmentSingleTranslateBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
