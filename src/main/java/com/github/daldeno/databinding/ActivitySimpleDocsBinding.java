/*
 * Gives typed access to the activity_simple_docs layout: a LinearLayout root with a title
 * TextView, a TabLayout and a ViewPager2, and no toolbar. The inflate overloads build that tree
 * and hand its root to bind. bind finds title, tabLayout and pager by id in that order and
 * constructs the binding only if none is missing.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.github.daldeno.R;

/**
 * Documents screen: title, tabs and the pager of tab pages.
 */
public final class ActivitySimpleDocsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public ActivitySimpleDocsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.title = title;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public static ActivitySimpleDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySimpleDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself. Adding it to parent
        // afterwards gives the same result as attaching, while still letting bind receive the
        // root.
        View root = inflater.inflate(R.layout.activity_simple_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ActivitySimpleDocsBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself, so none of these ids may sit on the root view.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    return new ActivitySimpleDocsBinding((LinearLayout) rootView, title, tabLayout, pager);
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
