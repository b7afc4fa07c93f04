/*
 * Binds the frag_watermark_image2 layout: its root LinearLayout and a RecyclerView for the image
 * list. inflate creates the tree and attaches it to the parent only when asked. It then calls
 * bind, which finds the list by ID and fails if it is missing.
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
 * ViewBinding for the watermark image 2 fragment layout.
 */
public final class FragWatermarkImage2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final RecyclerView watermarkImageList;

    public FragWatermarkImage2Binding(@NonNull LinearLayout rootLayout,
                                      @NonNull RecyclerView watermarkImageList) {
        this.rootLayout = rootLayout;
        this.watermarkImageList = watermarkImageList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragWatermarkImage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root. Attaching is done just below and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.frag_watermark_image2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWatermarkImage2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.watermark_image_list;
            // findChildViewById skips rootView itself and searches only its descendants, returning
            // null if the root is not a ViewGroup.
            RecyclerView watermarkImageList = ViewBindings.findChildViewById(rootView, id);
            if (watermarkImageList == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new FragWatermarkImage2Binding((LinearLayout) rootView, watermarkImageList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
