/*
 * Holds the four views of the base layout that BaseToolbarActivity puts around a subclass layout.
 * inflate builds R.layout.base with no parent and looks each view up by id.
 */
package com.media.images.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.media.images.R;

/**
 * ViewBinding for base.xml: BaseToolbarActivity's app bar, toolbar and the container of the
 * subclass layout.
 */
public final class BaseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final AppBarLayout appbarTitle;

    @NonNull
    public final MaterialToolbar mdToolbar;

    @NonNull
    public final FrameLayout container;

    public BaseBinding(@NonNull LinearLayout layoutRoot, @NonNull AppBarLayout appbarTitle,
                       @NonNull MaterialToolbar mdToolbar, @NonNull FrameLayout container) {
        this.layoutRoot = layoutRoot;
        this.appbarTitle = appbarTitle;
        this.mdToolbar = mdToolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base, null, false);
        // The three child views are taken with findViewById and stored as found, with no presence
        // check. The root is cast to LinearLayout, so base.xml must have one at its root.
        return new BaseBinding((LinearLayout) root, root.findViewById(R.id.appbar_title),
                root.findViewById(R.id.md_toolbar), root.findViewById(R.id.container));
    }
}
