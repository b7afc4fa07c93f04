/*
 * Wraps activity_and_feedback. inflate builds the layout, and bind finds the toolbar, chip group,
 * text field and send button by id in that order, casting the root to LinearLayout.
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
import com.google.android.material.chip.ChipGroup;

import com.github.daldeno.R;

/**
 * Feedback screen: topic chips, the text and the send button.
 */
public final class ActivityAndFeedbackBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout.
     */
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final ChipGroup chips;
    public final EditText feedbackContent;
    public final MaterialButton feedbackButton;

    /**
     * Public, so views found elsewhere can be wrapped without bind's lookups.
     */
    public ActivityAndFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ChipGroup chips, @NonNull EditText feedbackContent, @NonNull MaterialButton feedbackButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.chips = chips;
        this.feedbackContent = feedbackContent;
        this.feedbackButton = feedbackButton;
    }

    /**
     * With no parent, the root is inflated detached and without parent layout params.
     */
    public static ActivityAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params. Attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_and_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ActivityAndFeedbackBinding bind(@NonNull View rootView) {
        // id always holds the current lookup, so the exception names the view that was absent.
        int id = R.id.toolbar;
        // findChildViewById searches below the root but never matches the root itself.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.chips;
            ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
            if (chips != null) {
                id = R.id.feedbackContent;
                EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
                if (feedbackContent != null) {
                    id = R.id.feedbackButton;
                    MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
                    if (feedbackButton != null) {
                        // A root that is not a LinearLayout fails here with ClassCastException.
                        return new ActivityAndFeedbackBinding((LinearLayout) rootView, toolbar, chips, feedbackContent, feedbackButton);
                    }
                }
            }
        }
        // Only the first absent view is named: if chips and feedbackButton are both gone, the
        // message names chips.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
