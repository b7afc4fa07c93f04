/*
 * Gives typed access to the item_doc_expandable layout: a LinearLayout root with a header
 * LinearLayout, a title TextView, an arrow ImageView and a FrameLayout named content. The inflate
 * overloads build that tree and pass its root to bind, which resolves the four children in that
 * order and constructs the binding only when all are found. Each inflate call builds a new tree
 * and a new binding over it.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

/**
 * One document item: a header row with title and arrow, and the content it expands.
 */
public final class ItemDocExpandableBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout header;
    public final TextView title;
    public final ImageView arrow;
    public final FrameLayout content;

    public ItemDocExpandableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull TextView title, @NonNull ImageView arrow, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.header = header;
        this.title = title;
        this.arrow = arrow;
        this.content = content;
    }

    public static ItemDocExpandableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDocExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the parent supplies layout params for the root
        // while the caller decides where the item is added. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_doc_expandable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ItemDocExpandableBinding bind(@NonNull View rootView) {
        // Lookups search below rootView only, so the header, title, arrow and content ids must
        // belong to descendants. The first one missing stops the chain with id set to it.
        int id = R.id.header;
        LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.arrow;
                ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                if (arrow != null) {
                    id = R.id.content;
                    FrameLayout content = ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        return new ItemDocExpandableBinding((LinearLayout) rootView, header, title, arrow, content);
                    }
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
