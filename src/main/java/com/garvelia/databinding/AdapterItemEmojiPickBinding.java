package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the emoji pick adapter item layout.
 */
public final class AdapterItemEmojiPickBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
