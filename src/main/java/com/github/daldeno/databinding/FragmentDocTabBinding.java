/*
 * Inflates or binds the document tab layout, a FrameLayout root holding a RecyclerView. inflate
 * builds the view tree and then delegates to bind, which looks up the list and throws as soon as
 * it is absent.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

public final class FragmentDocTabBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentDocTabBinding(@NonNull FrameLayout argLayout, @NonNull RecyclerView argList) {
        this.rootView = argLayout;
        this.recyclerView = argList;
    }

    public static FragmentDocTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doc_tab, parent, false);
        // Inflation itself never attaches; attaching here with attachToParent true and a null
        // parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDocTabBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
        return new FragmentDocTabBinding((FrameLayout) rootView, recyclerView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
