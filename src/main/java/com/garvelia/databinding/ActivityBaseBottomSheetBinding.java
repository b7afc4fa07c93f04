package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the base bottom sheet activity layout.
 */
public final class ActivityBaseBottomSheetBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
