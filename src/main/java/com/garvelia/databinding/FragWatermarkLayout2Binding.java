/*
 * Binds the frag_watermark_layout2 layout to its root LinearLayout and the RecyclerView that lists
 * watermark layouts. The static inflate builds the tree and adds it to parent only if
 * attachToParent is set. It then delegates to bind, which requires that RecyclerView to exist.
 */
package com.garvelia.databinding;

import com.garvelia.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the watermark layout 2 fragment layout.
 */
public final class FragWatermarkLayout2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final RecyclerView watermarkLayoutList;

    public FragWatermarkLayout2Binding(@NonNull LinearLayout rootLayout,
                                       @NonNull RecyclerView watermarkLayoutList) {
        this.rootLayout = rootLayout;
        this.watermarkLayoutList = watermarkLayoutList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragWatermarkLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's LayoutParams. If
        // attachToParent is true and parent is null, the call fails on addView.
        View root = inflater.inflate(R.layout.frag_watermark_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWatermarkLayout2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.watermark_layout_list;
            // Searches only below rootView, never rootView itself, so the root's own ID cannot
            // satisfy the lookup.
            RecyclerView watermarkLayoutList = ViewBindings.findChildViewById(rootView, id);
            if (watermarkLayoutList == null) {
                break missingId;
            }
            return new FragWatermarkLayout2Binding((LinearLayout) rootView, watermarkLayoutList);
        }
        // Reports the missing view through its resource name, such as the watermark_layout_list
        // entry, in a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
