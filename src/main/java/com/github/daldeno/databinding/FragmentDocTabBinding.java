package com.github.daldeno.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Both views are final and set once in the constructor; nothing here checks them against a layout.
 */
public final class FragmentDocTabBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentDocTabBinding(@NonNull FrameLayout argLayout, @NonNull RecyclerView argList) {
        this.rootView = argLayout;
        this.recyclerView = argList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
