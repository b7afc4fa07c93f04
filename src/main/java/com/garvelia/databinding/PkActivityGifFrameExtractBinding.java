/*
 * Finds and holds the frame extraction screen's views: inflate() inflates
 * pk_activity_gif_frame_extract, attaches it to a parent only when asked, and hands the root to
 * bind(). bind() looks up eleven child views by ID in a fixed order and either returns a binding
 * holding all of them with the root, or throws a NullPointerException naming the first ID it could
 * not find. The root is taken from the view passed in, not looked up by ID.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for pk_activity_gif_frame_extract.xml: the extraction progress, the frame grid, the selection and format buttons, save and the banner.
 */
public final class PkActivityGifFrameExtractBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final RecyclerView frameRecyclerView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final MaterialButton resetButton;

    @NonNull
    public final MaterialButton selectAllButton;

    @NonNull
    public final MaterialButton invertButton;

    @NonNull
    public final MaterialButton formatSelectButton;

    @NonNull
    public final MaterialButton saveFramesButton;

    @NonNull
    public final FrameLayout adBanner;

    /**
     * Private; bind() is its only caller, so all twelve arguments are known non-null.
     */
    private PkActivityGifFrameExtractBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout progressContainer, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull RecyclerView frameRecyclerView, @NonNull LinearLayout bottomBar, @NonNull MaterialButton resetButton, @NonNull MaterialButton selectAllButton, @NonNull MaterialButton invertButton, @NonNull MaterialButton formatSelectButton, @NonNull MaterialButton saveFramesButton, @NonNull FrameLayout adBanner) {
        this.rootLayout = rootLayout;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.frameRecyclerView = frameRecyclerView;
        this.bottomBar = bottomBar;
        this.resetButton = resetButton;
        this.selectAllButton = selectAllButton;
        this.invertButton = invertButton;
        this.formatSelectButton = formatSelectButton;
        this.saveFramesButton = saveFramesButton;
        this.adBanner = adBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The view given to bind(), kept as its LinearLayout type.
        return rootLayout;
    }

    @NonNull
    public static PkActivityGifFrameExtractBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkActivityGifFrameExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived LayoutParams while
        // returning the layout root itself.
        View root = inflater.inflate(R.layout.pk_activity_gif_frame_extract, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; attaching happens after inflation, before bind() runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkActivityGifFrameExtractBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a failed one it still names that view for the
        // message below.
        int id;
        // The label lets each failed check leave the block with one break, skipping the return.
        missingId: {
            id = R.id.progress_container;
            // findViewById checks rootView and then its descendants depth-first, returning the
            // first match or null.
            LinearLayout progressContainer = rootView.findViewById(id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progress_text;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.frame_recycler_view;
            // If a view with this ID exists but is not a RecyclerView, the generic return fails
            // with ClassCastException on assignment rather than yielding null.
            RecyclerView frameRecyclerView = rootView.findViewById(id);
            if (frameRecyclerView == null) {
                break missingId;
            }
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.reset_button;
            MaterialButton resetButton = rootView.findViewById(id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.select_all_button;
            MaterialButton selectAllButton = rootView.findViewById(id);
            if (selectAllButton == null) {
                break missingId;
            }
            id = R.id.invert_button;
            MaterialButton invertButton = rootView.findViewById(id);
            if (invertButton == null) {
                break missingId;
            }
            id = R.id.format_select_button;
            MaterialButton formatSelectButton = rootView.findViewById(id);
            if (formatSelectButton == null) {
                break missingId;
            }
            id = R.id.save_frames_button;
            MaterialButton saveFramesButton = rootView.findViewById(id);
            if (saveFramesButton == null) {
                break missingId;
            }
            id = R.id.ad_banner;
            FrameLayout adBanner = rootView.findViewById(id);
            if (adBanner == null) {
                break missingId;
            }
            // Reached only when all eleven lookups found a view; rootView must be a LinearLayout
            // for the cast.
            return new PkActivityGifFrameExtractBinding((LinearLayout) rootView, progressContainer, progressBar, progressText, frameRecyclerView, bottomBar, resetButton, selectAllButton, invertButton, formatSelectButton, saveFramesButton, adBanner);
        }
        // For example, a layout missing invert_button passes seven checks, sets id to
        // R.id.invert_button, and reports that name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
