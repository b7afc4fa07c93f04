/*
 * Holds typed references to the frame management screen's two TextViews, four ImageViews, frame
 * RecyclerView and add button, all under one FrameLayout root. The inflate overloads inflate
 * R.layout.activity_gif_maker_frame_manage and pass the root to bind. bind checks eight ids in
 * order through ViewBindings.findChildViewById, then either builds the binding or throws with the
 * first absent id.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvelia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ViewBinding for activity_gif_maker_frame_manage.xml, the frame management screen.
 */
public final class ActivityGifMakerFrameManageBinding implements ViewBinding {
    /**
     * Set from the root handed to bind, cast to FrameLayout, not found by id.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final RecyclerView rvFrames;

    @NonNull
    public final FloatingActionButton fabAdd;

    /**
     * Public and without checks, unlike bind: a caller can build a binding from any views, and
     * nothing then ties them to one layout.
     */
    public ActivityGifMakerFrameManageBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView tvTitle,
            @NonNull TextView tvSelectedCount,
            @NonNull ImageView ivEdit,
            @NonNull ImageView ivSelectAll,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivDone,
            @NonNull RecyclerView rvFrames,
            @NonNull FloatingActionButton fabAdd) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvSelectedCount = tvSelectedCount;
        this.ivEdit = ivEdit;
        this.ivSelectAll = ivSelectAll;
        this.ivDelete = ivDelete;
        this.ivDone = ivDone;
        this.rvFrames = rvFrames;
        this.fabAdd = fabAdd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityGifMakerFrameManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGifMakerFrameManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value while still letting the parent
        // shape its LayoutParams; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_gif_maker_frame_manage, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGifMakerFrameManageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            // findChildViewById searches only the root's children and their subtrees, so the root
            // itself never matches. A root that is not a ViewGroup yields null here, and bind then
            // throws naming tv_title.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_selected_count;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.rv_frames;
            RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
            if (rvFrames == null) {
                break missingId;
            }

            id = R.id.fab_add;
            FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            // The root is cast, not searched, so it must be a FrameLayout, or this throws
            // ClassCastException after all eight views were found.
            return new ActivityGifMakerFrameManageBinding((FrameLayout) rootView, tvTitle, tvSelectedCount, ivEdit, ivSelectAll, ivDelete, ivDone, rvFrames, fabAdd);
        }
        // Example: with no fab_add in the layout, the seven earlier views are found, id stays
        // R.id.fab_add, and the exception text carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
