package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker draft adapter layout.
 */
public final class AdapterGifMakerDraftBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
