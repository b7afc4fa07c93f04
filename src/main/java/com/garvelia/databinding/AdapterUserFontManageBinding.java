package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the user font manage adapter layout.
 */
public final class AdapterUserFontManageBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
