/*
 * Holds the dialog's root LinearLayout and its cancel button, both passed in by whoever constructs
 * it; getRoot returns the root typed as LinearLayout.
 */
package com.garvelia.gifmaker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for dialog_ad_loading.xml: the cancel button shown after a delay.
 */
public final class DialogAdLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton btnCancelLoading;

    /**
     * Stores both references as given, with no lookup or null check of its own.
     */
    public DialogAdLoadingBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton btnCancelLoading) {
        this.rootLayout = rootLayout;
        this.btnCancelLoading = btnCancelLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
