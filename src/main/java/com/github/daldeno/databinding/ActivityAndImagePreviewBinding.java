/*
 * Wraps activity_and_image_preview around a FrameLayout root. inflate creates the layout, and bind
 * finds imageView, btnClose and btnInfo by id in that order before building the binding.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

/**
 * Full-screen image with a close and an info button.
 */
public final class ActivityAndImagePreviewBinding implements ViewBinding {
    /**
     * getRoot returns this typed as FrameLayout.
     */
    public final FrameLayout rootView;
    public final ImageView imageView;
    public final ImageView btnClose;
    public final ImageView btnInfo;

    /**
     * Public, so existing views can be wrapped directly, skipping bind's checks.
     */
    public ActivityAndImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView btnClose, @NonNull ImageView btnInfo) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.btnClose = btnClose;
        this.btnInfo = btnInfo;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    public static ActivityAndImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAndImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; addView below attaches the root, and needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_and_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ActivityAndImagePreviewBinding bind(@NonNull View rootView) {
        // id follows each lookup so the failure message can name the view that was absent.
        int id = R.id.imageView;
        // Only children of rootView and their descendants are searched; rootView itself is never
        // matched.
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.btnInfo;
                ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
                if (btnInfo != null) {
                    // Throws ClassCastException when the root is not a FrameLayout.
                    return new ActivityAndImagePreviewBinding((FrameLayout) rootView, imageView, btnClose, btnInfo);
                }
            }
        }
        // If btnClose is absent, the search stops there, so btnInfo is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
