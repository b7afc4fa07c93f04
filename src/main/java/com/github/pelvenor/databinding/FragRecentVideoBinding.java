/*
 * Binds the frag_recent_video layout, a FrameLayout root with one RecyclerView. inflate passes the
 * new root to bind, which looks up the items view by id and builds the binding only if it exists.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for frag_recent_video.xml.
 */
public final class FragRecentVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null once constructed, since bind throws before construction when this view is absent.
     */
    @NonNull
    public final RecyclerView items;

    private FragRecentVideoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView items) {
        this.rootView = rootView;
        this.items = items;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRecentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRecentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind gets the layout root rather than parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_recent_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRecentVideoBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // There is a single lookup, so the only way to break out of this block is a missing items
        // view, and the message always names items.
        missingId: {
            id = R.id.items;
            RecyclerView items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragRecentVideoBinding((FrameLayout) rootView, items);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
