/*
 * Holds direct references to the card root, icon and text of the item_xtab layout, so callers
 * reach them without repeated id searches. Both inflate overloads end in the three-argument one.
 * That overload inflates without attaching, adds the view to parent itself when asked, then hands
 * the inflated root to bind. bind finds each child by id in turn and builds the holder only when
 * all are present; otherwise it throws, naming the first id not found.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for item_xtab.xml.
 */
public final class ItemXtabBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ItemXtabBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemXtabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemXtabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflated root rather than parent is returned and
        // passed to bind; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_xtab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemXtabBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // Each failed lookup breaks to the throw below with id still set, e.g. to R.id.text when
        // only the text view is absent.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemXtabBinding((MaterialCardView) rootView, icon, text);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
