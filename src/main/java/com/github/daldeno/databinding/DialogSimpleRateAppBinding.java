/*
 * Gives typed access to the dialog_simple_rate_app layout: a LinearLayout root with an ImageView
 * icon, title and desc TextViews, and rateButton and feedbackButton MaterialButtons. Both inflate
 * overloads inflate the resource and pass its root to bind. bind resolves the five children in
 * that order and constructs the binding only when every lookup succeeds, so each public field is
 * non-null once a binding exists.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.github.daldeno.R;

/**
 * Rate dialog: icon, title, text, rate and feedback buttons.
 */
public final class DialogSimpleRateAppBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;
    public final MaterialButton rateButton;
    public final MaterialButton feedbackButton;

    public DialogSimpleRateAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView desc, @NonNull MaterialButton rateButton, @NonNull MaterialButton feedbackButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.rateButton = rateButton;
        this.feedbackButton = feedbackButton;
    }

    public static DialogSimpleRateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached, for the caller to place wherever
        // it is shown.
        return inflate(inflater, null, false);
    }

    public static DialogSimpleRateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not parent. Attaching
        // by hand afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_simple_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static DialogSimpleRateAppBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If icon, title and desc are found but rateButton is
        // not, feedbackButton is skipped and the message ends with the resource name of
        // rateButton.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.desc;
                TextView desc = ViewBindings.findChildViewById(rootView, id);
                if (desc != null) {
                    id = R.id.rateButton;
                    MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
                    if (rateButton != null) {
                        id = R.id.feedbackButton;
                        MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
                        if (feedbackButton != null) {
                            // The cast requires the layout's root to be a LinearLayout.
                            return new DialogSimpleRateAppBinding((LinearLayout) rootView, icon, title, desc, rateButton, feedbackButton);
                        }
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
