/*
 * Wraps the adapter_folder_media layout, whose binding holds only its root FrameLayout and no
 * child views. inflate builds the layout and passes the root to bind, which checks it for null and
 * casts it.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for adapter_folder_media.xml.
 */
public final class AdapterFolderMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private AdapterFolderMediaBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFolderMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFolderMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root and not parent. attachToParent
        // true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_folder_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFolderMediaBinding bind(@NonNull View rootView) {
        // A Java cast accepts null, so without this check a null root would be stored silently.
        // Here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new AdapterFolderMediaBinding((FrameLayout) rootView);
    }
}
