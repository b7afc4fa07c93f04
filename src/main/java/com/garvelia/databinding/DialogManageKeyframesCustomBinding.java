package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the manage keyframes custom dialog layout.
 */
public final class DialogManageKeyframesCustomBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
