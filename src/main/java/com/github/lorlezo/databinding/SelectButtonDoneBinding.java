/*
 * Declares a ViewBinding with no view fields, and its getRoot returns null instead of a view.
 */
package com.github.lorlezo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SelectButtonDoneBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
