/*
 * Gives typed access to the activity_request_feature layout: a LinearLayout root with a
 * MaterialToolbar, an EditText for the request text and a MaterialButton to send it. Inflation
 * goes through the two inflate overloads into bind. bind resolves the three children by id in the
 * order toolbar, feedbackContent, feedbackButton and builds the binding only when all three exist.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.github.daldeno.R;

/**
 * Feature request screen: the text and the send button.
 */
public final class ActivityRequestFeatureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final EditText feedbackContent;
    public final MaterialButton feedbackButton;

    public ActivityRequestFeatureBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText feedbackContent, @NonNull MaterialButton feedbackButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.feedbackContent = feedbackContent;
        this.feedbackButton = feedbackButton;
    }

    public static ActivityRequestFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRequestFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_request_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ActivityRequestFeatureBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so when a check fails it still holds the id
        // that came back null. For example, with toolbar and feedbackContent found but no
        // feedbackButton, the message ends in the resource name of feedbackButton, of the form
        // package:id/feedbackButton.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.feedbackContent;
            EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContent != null) {
                id = R.id.feedbackButton;
                MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
                if (feedbackButton != null) {
                    // The root itself must be a LinearLayout; any other root type fails this cast
                    // with ClassCastException.
                    return new ActivityRequestFeatureBinding((LinearLayout) rootView, toolbar, feedbackContent, feedbackButton);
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
