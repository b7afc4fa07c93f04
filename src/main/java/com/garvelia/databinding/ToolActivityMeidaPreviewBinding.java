/*
 * Binds the media preview screen's views. inflate builds the layout and hands its root to bind,
 * which looks up the back button, the content frame and the three action buttons and stores them
 * in final fields. bind throws naming the first view it cannot find, so a layout edit that drops
 * or renames one of these IDs fails at bind time rather than as a null later.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for tool_activity_meida_preview.xml: the back button, the shown media, and open with, share and delete.
 */
public final class ToolActivityMeidaPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView goBack;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final MaterialButton btnOpenWith;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final MaterialButton btnDelete;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present.
     */
    private ToolActivityMeidaPreviewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView goBack, @NonNull FrameLayout contentContainer, @NonNull MaterialButton btnOpenWith, @NonNull MaterialButton btnShare, @NonNull MaterialButton btnDelete) {
        this.rootLayout = rootLayout;
        this.goBack = goBack;
        this.contentContainer = contentContainer;
        this.btnOpenWith = btnOpenWith;
        this.btnShare = btnShare;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolActivityMeidaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolActivityMeidaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the root still gets layout params from parent, then
        // adds the view itself below when asked.
        View root = inflater.inflate(R.layout.tool_activity_meida_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolActivityMeidaPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break out of this block leaves id holding the
        // ID of the missing view, which the exception names.
        missingId: {
            id = R.id.goBack;
            ImageView goBack = rootView.findViewById(id);
            if (goBack == null) {
                break missingId;
            }
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.btnOpenWith;
            MaterialButton btnOpenWith = rootView.findViewById(id);
            if (btnOpenWith == null) {
                break missingId;
            }
            id = R.id.btnShare;
            MaterialButton btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            MaterialButton btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            // The root itself is the LinearLayout; it is cast, not looked up by ID.
            return new ToolActivityMeidaPreviewBinding((LinearLayout) rootView, goBack, contentContainer, btnOpenWith, btnShare, btnDelete);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
