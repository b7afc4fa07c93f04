package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the base text-to-image activity layout.
 */
public final class ActivityBaseTextToImageBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
