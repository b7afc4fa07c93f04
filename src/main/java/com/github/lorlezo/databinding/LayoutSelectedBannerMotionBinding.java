/*
 * Inflates or binds the motion banner layout and keeps its card root plus four child views.
 * inflate always inflates without attaching, optionally adds the root to the parent itself, then
 * calls bind. bind looks up each child by id in a fixed order and throws NullPointerException
 * naming the first one missing. The constructor is private, so instances come only from bind.
 */
package com.github.lorlezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.lorlezo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for layout_selected_banner_motion.xml.
 */
public final class LayoutSelectedBannerMotionBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final MaterialButton confirmBtn;

    private LayoutSelectedBannerMotionBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout layout, @NonNull TextView selectedCount, @NonNull ImageView expandArrow, @NonNull MaterialButton confirmBtn) {
        this.rootView = rootView;
        this.layout = layout;
        this.selectedCount = selectedCount;
        this.expandArrow = expandArrow;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectedBannerMotionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectedBannerMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the layout root; passing true to the inflater
        // would return the parent instead.
        View root = inflater.inflate(R.layout.layout_selected_banner_motion, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectedBannerMotionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // Each failed lookup breaks out of this labelled block with id set to the missing view. A
        // full match returns from inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.selected_count;
            TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
            if (selectedCount == null) {
                break missingId;
            }

            id = R.id.expand_arrow;
            ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
            if (expandArrow == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The root must be a MaterialCardView; any other view type makes this cast throw
            // ClassCastException.
            return new LayoutSelectedBannerMotionBinding((MaterialCardView) rootView, layout, selectedCount, expandArrow, confirmBtn);
        }
        // getResourceName gives the full package:type/name of the missing id for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
