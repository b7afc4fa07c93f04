package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder ViewBinding for the keyframe manage adapter item layout.
 */
public final class AdapterItemKeyframeManageBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
