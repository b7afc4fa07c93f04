/*
 * Turns the pk_layout_video_to_gif_crop layout into a binding: either inflate overload creates the
 * tree and passes its root to bind, which looks up the ratio_list RecyclerView and pairs it with
 * the LinearLayout root.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;

/**
 * ViewBinding for pk_layout_video_to_gif_crop.xml: the aspect ratios of the crop.
 */
public final class PkLayoutVideoToGifCropBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView ratioList;

    /**
     * Private, so instances come only from bind, after the required child has been found.
     */
    private PkLayoutVideoToGifCropBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView ratioList) {
        this.rootLayout = rootLayout;
        this.ratioList = ratioList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PkLayoutVideoToGifCropBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are generated for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkLayoutVideoToGifCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pk_layout_video_to_gif_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkLayoutVideoToGifCropBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ratio_list;
            // Unlike findChildViewById, findViewById also tests rootView itself before searching
            // its whole subtree.
            RecyclerView ratioList = rootView.findViewById(id);
            if (ratioList == null) {
                break missingId;
            }
            return new PkLayoutVideoToGifCropBinding((LinearLayout) rootView, ratioList);
        }
        // Reached only through the break above; id then holds R.id.ratio_list, whose resource name
        // goes into the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
