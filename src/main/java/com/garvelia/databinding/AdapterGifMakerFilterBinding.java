package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker filter adapter layout.
 */
public final class AdapterGifMakerFilterBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
