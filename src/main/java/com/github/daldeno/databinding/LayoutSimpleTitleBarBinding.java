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
 * Title bar row: back button, title and action button.
 */
public final class LayoutSimpleTitleBarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final MaterialButton btnAction;

    public LayoutSimpleTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull MaterialButton btnAction) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.btnAction = btnAction;
    }

    public static LayoutSimpleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSimpleTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_simple_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static LayoutSimpleTitleBarBinding bind(@NonNull View rootView) {
        int id = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.btnAction;
                MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
                if (btnAction != null) {
                    return new LayoutSimpleTitleBarBinding((LinearLayout) rootView, btnBack, tvTitle, btnAction);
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
