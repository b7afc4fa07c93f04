/*
 * Binds the text history sheet: a RecyclerView and a TextView under a LinearLayout root. inflate
 * hands the inflated root to bind, which requires both ids and throws naming the first one not
 * found.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvelia.R;

/**
 * ViewBinding for bottomsheet_text_history.xml, the watermark text history sheet.
 */
public final class BottomsheetTextHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView emptyText;

    /**
     * Public and unchecked, unlike bind, so the three views are stored as given.
     */
    public BottomsheetTextHistoryBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView historyList,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.historyList = historyList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BottomsheetTextHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetTextHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null; either way bind receives the
        // inflated root, not the parent.
        View root = inflater.inflate(R.layout.bottomsheet_text_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetTextHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // history_list is checked first, so if both views are absent the message names
            // history_list.
            id = R.id.history_list;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new BottomsheetTextHistoryBinding((LinearLayout) rootView, historyList, emptyText);
        }
        // Example: if only empty_text is absent, id is R.id.empty_text when the block is left, and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
