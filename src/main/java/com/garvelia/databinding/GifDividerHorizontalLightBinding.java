package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the horizontal light divider layout.
 */
public final class GifDividerHorizontalLightBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
