/*
 * Binds the user sticker management screen: back, edit and import controls, a RecyclerView and a
 * MaterialButton under a LinearLayout root. The inflate overloads inflate
 * R.layout.activity_user_sticker_manage and pass the root to bind. bind looks up five ids in order
 * through ViewBindings.findChildViewById, one nested if per view, and throws naming the first one
 * not found.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvelia.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for activity_user_sticker_manage.xml: the title bar (back, edit, import), the
 * sticker grid and the delete button.
 */
public final class ActivityUserStickerManageBinding implements ViewBinding {
    /**
     * Set only in the constructor; through bind it is the same object as the bound root, cast to
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView btnEdit;
    public final ImageView btnImport;
    public final RecyclerView recyclerView;
    public final MaterialButton actionButton;

    /**
     * Public and unchecked: any views, null included, can be stored here, while bind passes only
     * views it found.
     */
    public ActivityUserStickerManageBinding(LinearLayout rootView, ImageView btnBack, TextView btnEdit,
                                            ImageView btnImport, RecyclerView recyclerView,
                                            MaterialButton actionButton) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.btnImport = btnImport;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    public static ActivityUserStickerManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    public static ActivityUserStickerManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_sticker_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserStickerManageBinding bind(View root) {
        // id is reassigned before each lookup, so the throw at the end reports whichever id
        // failed.
        int id = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(root, id);
        if (btnBack != null) {
            id = R.id.btnEdit;
            TextView btnEdit = ViewBindings.findChildViewById(root, id);
            if (btnEdit != null) {
                id = R.id.btnImport;
                ImageView btnImport = ViewBindings.findChildViewById(root, id);
                if (btnImport != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        id = R.id.actionButton;
                        MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
                        if (actionButton != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ActivityUserStickerManageBinding((LinearLayout) root, btnBack, btnEdit,
                                    btnImport, recyclerView, actionButton);
                        }
                    }
                }
            }
        }
        // Example: with no btnImport in the layout, btnBack and btnEdit are found and id stays
        // R.id.btnImport, so the message names it. recyclerView and actionButton are not searched.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Narrows the return type from View to LinearLayout, so callers get the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
