package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the drop frame help dialog layout.
 */
public final class DialogDropFrameHelpBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
