/*
 * Has no fields or factory methods, and getRoot returns null instead of a view.
 */
package com.github.daldeno.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogRateBaseBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
