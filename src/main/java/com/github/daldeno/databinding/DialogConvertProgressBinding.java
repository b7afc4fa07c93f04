/*
 * Gives typed access to the dialog_convert_progress layout: a LinearLayout root holding a message
 * TextView, a LinearProgressIndicator, a second TextView for the progress figure and a cancel
 * MaterialButton. The inflate overloads inflate that resource and pass its root to bind, which
 * resolves the four children in the order tvMessage, progressIndicator, tvProgress, btnCancel. A
 * binding exists only when all four were found, so code holding one can use every field without
 * null checks.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.github.daldeno.R;

/**
 * Conversion progress: message, bar, percent and cancel.
 */
public final class DialogConvertProgressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvMessage;
    public final LinearProgressIndicator progressIndicator;
    public final TextView tvProgress;
    public final MaterialButton btnCancel;

    public DialogConvertProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView tvProgress, @NonNull MaterialButton btnCancel) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.progressIndicator = progressIndicator;
        this.tvProgress = tvProgress;
        this.btnCancel = btnCancel;
    }

    public static DialogConvertProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached, and its layout_ attributes have no parent
        // to build LayoutParams from until it is placed somewhere.
        return inflate(inflater, null, false);
    }

    public static DialogConvertProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_convert_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static DialogConvertProgressBinding bind(@NonNull View rootView) {
        // Each failed check falls through to the throw with id still set to that lookup. If
        // tvMessage and progressIndicator are found but tvProgress is not, btnCancel is never
        // looked up and the message names tvProgress.
        int id = R.id.tvMessage;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage != null) {
            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator != null) {
                id = R.id.tvProgress;
                TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
                if (tvProgress != null) {
                    id = R.id.btnCancel;
                    MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
                    if (btnCancel != null) {
                        return new DialogConvertProgressBinding((LinearLayout) rootView, tvMessage, progressIndicator, tvProgress, btnCancel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
