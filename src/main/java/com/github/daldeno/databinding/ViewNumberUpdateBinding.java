package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

/**
 * Number row: left icon | number | right icon, with a divider on each side of the number.
 */
public final class ViewNumberUpdateBinding implements ViewBinding {
    public final View rootView;
    public final ImageView leftIconView;
    public final View leftDivider;
    public final TextView numberTextView;
    public final View rightDivider;
    public final ImageView rightIconView;

    public ViewNumberUpdateBinding(@NonNull View rootView, @NonNull ImageView leftIconView, @NonNull View leftDivider, @NonNull TextView numberTextView, @NonNull View rightDivider, @NonNull ImageView rightIconView) {
        this.rootView = rootView;
        this.leftIconView = leftIconView;
        this.leftDivider = leftDivider;
        this.numberTextView = numberTextView;
        this.rightDivider = rightDivider;
        this.rightIconView = rightIconView;
    }

    public static ViewNumberUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewNumberUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_number_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ViewNumberUpdateBinding bind(@NonNull View rootView) {
        int id = R.id.leftIconView;
        ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
        if (leftIconView != null) {
            id = R.id.leftDivider;
            View leftDivider = ViewBindings.findChildViewById(rootView, id);
            if (leftDivider != null) {
                id = R.id.numberTextView;
                TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
                if (numberTextView != null) {
                    id = R.id.rightDivider;
                    View rightDivider = ViewBindings.findChildViewById(rootView, id);
                    if (rightDivider != null) {
                        id = R.id.rightIconView;
                        ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
                        if (rightIconView != null) {
                            return new ViewNumberUpdateBinding(rootView, leftIconView, leftDivider, numberTextView, rightDivider, rightIconView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
