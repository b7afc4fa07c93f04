/*
 * Implements ViewBinding with no fields; getRoot returns null, so no root view is supplied.
 */
package com.github.daldeno.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewBannerPlaceholderBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
