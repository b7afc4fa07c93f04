/*
 * Binds the auto compression progress dialog: two TextViews around a progress indicator, a message
 * TextView and a cancel button under a LinearLayout root. The inflate overloads inflate
 * R.layout.dialog_auto_compress_progress and pass the root to bind. bind looks up five ids in
 * order with View.findViewById and builds the binding, or throws naming the first id it could not
 * find.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * ViewBinding for dialog_auto_compress_progress.xml: the progress bar and texts of a running auto compression, and cancel.
 */
public final class DialogAutoCompressProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvProgress;

    /**
     * A Material LinearProgressIndicator, which extends ProgressBar; a plain ProgressBar under
     * progress_bar would make bind throw ClassCastException.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView tvStrategy;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * Private, so instances come only from bind and hold views found under one root.
     */
    private DialogAutoCompressProgressBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvProgress, @NonNull LinearProgressIndicator progressBar, @NonNull TextView tvStrategy, @NonNull TextView messageText, @NonNull MaterialButton cancelButton) {
        this.rootLayout = rootLayout;
        this.tvProgress = tvProgress;
        this.progressBar = progressBar;
        this.tvStrategy = tvStrategy;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAutoCompressProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoCompressProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root; the manual addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_auto_compress_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoCompressProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_progress;
            // View.findViewById also tests the root itself before its subtree.
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_strategy;
            TextView tvStrategy = rootView.findViewById(id);
            if (tvStrategy == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            MaterialButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root, or it throws ClassCastException.
            return new DialogAutoCompressProgressBinding((LinearLayout) rootView, tvProgress, progressBar, tvStrategy, messageText, cancelButton);
        }
        // Example: with no tv_strategy in the layout, tv_progress and progress_bar are found and
        // id stays R.id.tv_strategy. message_text and cancel_button are never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
