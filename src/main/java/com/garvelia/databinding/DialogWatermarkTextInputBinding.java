package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the watermark text input dialog layout.
 */
public final class DialogWatermarkTextInputBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
