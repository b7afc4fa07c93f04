/*
 * Gives typed access to one history row: its text and its delete button, under a LinearLayout
 * root. inflate inflates R.layout.item_text_history and hands the root to bind. bind finds text
 * and then delete_button among the root's children and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.garvelia.databinding;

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
import com.garvelia.R;

/**
 * ViewBinding for item_text_history.xml, one text in the history sheet.
 */
public final class ItemTextHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView deleteButton;

    /**
     * Public and unchecked: views passed here are stored as given.
     */
    public ItemTextHistoryBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView text,
            @NonNull ImageView deleteButton) {
        this.rootLayout = rootLayout;
        this.text = text;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTextHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching happens below so bind
        // gets the row's own root.
        View root = inflater.inflate(R.layout.item_text_history, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.delete_button;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout.
            return new ItemTextHistoryBinding((LinearLayout) rootView, text, deleteButton);
        }
        // id still holds the failing lookup's id, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
