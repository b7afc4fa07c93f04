/*
 * Binds one frame item of frame management: an ImageView, a plain View, two TextViews, a CheckBox
 * and a second ImageView under a FrameLayout root. The inflate overloads inflate
 * R.layout.adapter_gif_frame_manage and pass the root to bind. bind checks six ids in order
 * through ViewBindings.findChildViewById, then either builds the binding or throws with the first
 * absent id.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvelia.R;

/**
 * ViewBinding for adapter_gif_frame_manage.xml, one frame in frame management.
 */
public final class AdapterGifFrameManageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView frameImage;

    /**
     * Plain View type, so whatever view class carries the viewDisable id is accepted.
     */
    @NonNull
    public final View viewDisable;

    @NonNull
    public final TextView tvFrameOrderText;

    /**
     * Typed as CheckBox; a view of another class under viewCheck makes bind throw
     * ClassCastException rather than the NullPointerException used for absent ids.
     */
    @NonNull
    public final CheckBox viewCheck;

    @NonNull
    public final ImageView viewHandle;

    @NonNull
    public final TextView tvLabel;

    public AdapterGifFrameManageBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView frameImage,
            @NonNull View viewDisable,
            @NonNull TextView tvFrameOrderText,
            @NonNull CheckBox viewCheck,
            @NonNull ImageView viewHandle,
            @NonNull TextView tvLabel) {
        this.rootLayout = rootLayout;
        this.frameImage = frameImage;
        this.viewDisable = viewDisable;
        this.tvFrameOrderText = tvFrameOrderText;
        this.viewCheck = viewCheck;
        this.viewHandle = viewHandle;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterGifFrameManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGifFrameManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with the parent only supplying LayoutParams, then added by hand
        // when attachToParent is true; the parent must then be non-null.
        View root = inflater.inflate(R.layout.adapter_gif_frame_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGifFrameManageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order the constructor takes its arguments, and the first null
            // stops the rest.
            id = R.id.frameImage;
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.viewDisable;
            View viewDisable = ViewBindings.findChildViewById(rootView, id);
            if (viewDisable == null) {
                break missingId;
            }

            id = R.id.tvFrameOrderText;
            TextView tvFrameOrderText = ViewBindings.findChildViewById(rootView, id);
            if (tvFrameOrderText == null) {
                break missingId;
            }

            id = R.id.viewCheck;
            CheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
            if (viewCheck == null) {
                break missingId;
            }

            id = R.id.viewHandle;
            ImageView viewHandle = ViewBindings.findChildViewById(rootView, id);
            if (viewHandle == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; any other root throws
            // ClassCastException.
            return new AdapterGifFrameManageBinding((FrameLayout) rootView, frameImage, viewDisable, tvFrameOrderText, viewCheck, viewHandle, tvLabel);
        }
        // Example: with no tvLabel in the layout, the five earlier lookups succeed, id stays
        // R.id.tvLabel, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
