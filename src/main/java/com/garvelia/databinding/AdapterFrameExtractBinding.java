package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the frame extract adapter layout.
 */
public final class AdapterFrameExtractBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
