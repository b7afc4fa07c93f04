package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the GIF maker crop aspect item layout.
 */
public final class AdapterGifMakerCropAspectItemBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
