package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the edit filename dialog layout.
 */
public final class DialogEditFilenameBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
