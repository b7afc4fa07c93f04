/*
 * Declares a ViewBinding with no bound views, whose getRoot simply returns null.
 */
package com.github.lorlezo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutSortTitleBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
