/*
 * A ViewBinding without fields or factories; its getRoot returns null rather than a view.
 */
package com.github.daldeno.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class UiViewSettingItemBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
