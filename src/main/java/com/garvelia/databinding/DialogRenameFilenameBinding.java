package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the rename filename dialog layout.
 */
public final class DialogRenameFilenameBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
