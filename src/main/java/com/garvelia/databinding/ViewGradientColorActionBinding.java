/*
 * Binds the gradient colour panel, whose layout has no root of its own. Its views are inflated
 * straight into a caller's group, and that group becomes the binding root. bind finds the
 * direction list and the start, middle and end colour pickers beneath that root in that order, and
 * throws naming the first one that is absent.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvelia.R;
import com.garvelia.common.color.ColorPickerLayout;

/**
 * ViewBinding for view_gradient_color_action.xml (a merge layout): the direction row and the
 * start, middle and end colour pickers.
 */
public final class ViewGradientColorActionBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerViewDirections;
    public final ColorPickerLayout textColorStart;
    public final ColorPickerLayout textColorMiddle;
    public final ColorPickerLayout textColorEnd;

    public ViewGradientColorActionBinding(View rootView, RecyclerView recyclerViewDirections,
                                          ColorPickerLayout textColorStart, ColorPickerLayout textColorMiddle,
                                          ColorPickerLayout textColorEnd) {
        this.rootView = rootView;
        this.recyclerViewDirections = recyclerViewDirections;
        this.textColorStart = textColorStart;
        this.textColorMiddle = textColorMiddle;
        this.textColorEnd = textColorEnd;
    }

    /**
     * The layout is a merge, so it is always inflated into parent.
     */
    public static ViewGradientColorActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to parent when parent is non-null, which a merge
        // layout needs, so parent must not be null here.
        inflater.inflate(R.layout.view_gradient_color_action, parent);
        // The merged children now sit inside parent, so parent is what bind searches and what
        // getRoot later returns.
        return bind(parent);
    }

    public static ViewGradientColorActionBinding bind(View root) {
        int id = R.id.recyclerViewDirections;
        // findChildViewById searches the views below root, not root itself.
        RecyclerView recyclerViewDirections = ViewBindings.findChildViewById(root, id);
        if (recyclerViewDirections != null) {
            id = R.id.textColorStart;
            ColorPickerLayout textColorStart = ViewBindings.findChildViewById(root, id);
            if (textColorStart != null) {
                id = R.id.textColorMiddle;
                ColorPickerLayout textColorMiddle = ViewBindings.findChildViewById(root, id);
                if (textColorMiddle != null) {
                    id = R.id.textColorEnd;
                    ColorPickerLayout textColorEnd = ViewBindings.findChildViewById(root, id);
                    if (textColorEnd != null) {
                        return new ViewGradientColorActionBinding(root, recyclerViewDirections, textColorStart,
                                textColorMiddle, textColorEnd);
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
