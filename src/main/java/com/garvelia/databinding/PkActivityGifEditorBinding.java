/*
 * Finds and holds the editor screen's views. inflate() inflates pk_activity_gif_editor, attaches
 * it to a parent only on request, and passes the root to bind(), which looks up thirteen child
 * views by ID in a fixed order. The first missing view stops binding with a NullPointerException
 * naming its resource; otherwise the private constructor stores the root and all thirteen views.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.garvelia.gif.feature.player.FramePlayView;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for pk_activity_gif_editor.xml: the title bar, the GIF player with its frame index, the play controls, the speed panel, the actions and the banner.
 */
public final class PkActivityGifEditorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnInfo;

    @NonNull
    public final FramePlayView playView;

    @NonNull
    public final TextView tvFrameIndex;

    @NonNull
    public final ImageView btnPrevFrame;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView btnNextFrame;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final LinearLayout optionsPanel;

    @NonNull
    public final Slider sliderSpeed;

    @NonNull
    public final RecyclerView rvActions;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private and unchecked; reachable only through bind(), which has already verified each
     * argument.
     */
    private PkActivityGifEditorBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout topBar, @NonNull ImageView btnBack, @NonNull ImageView btnInfo, @NonNull FramePlayView playView, @NonNull TextView tvFrameIndex, @NonNull ImageView btnPrevFrame, @NonNull ImageView playButton, @NonNull ImageView btnNextFrame, @NonNull TextView tvSpeed, @NonNull LinearLayout optionsPanel, @NonNull Slider sliderSpeed, @NonNull RecyclerView rvActions, @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.btnBack = btnBack;
        this.btnInfo = btnInfo;
        this.playView = playView;
        this.tvFrameIndex = tvFrameIndex;
        this.btnPrevFrame = btnPrevFrame;
        this.playButton = playButton;
        this.btnNextFrame = btnNextFrame;
        this.tvSpeed = tvSpeed;
        this.optionsPanel = optionsPanel;
        this.sliderSpeed = sliderSpeed;
        this.rvActions = rvActions;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root cast in bind(), typed as LinearLayout so callers need no cast.
        return rootLayout;
    }

    @NonNull
    public static PkActivityGifEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a root that is not placed in any parent at inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkActivityGifEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lends LayoutParams to the root without attaching it, so this returns
        // the layout's own root view.
        View root = inflater.inflate(R.layout.pk_activity_gif_editor, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkActivityGifEditorBinding bind(@NonNull View rootView) {
        // Tracks the ID currently checked, so the throw below can report whichever lookup failed.
        int id;
        // Each lookup is guarded in turn; a break skips construction and lands on the throw.
        missingId: {
            id = R.id.top_bar;
            // The search covers rootView itself and all its descendants.
            LinearLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_info;
            ImageView btnInfo = rootView.findViewById(id);
            if (btnInfo == null) {
                break missingId;
            }
            id = R.id.play_view;
            // findViewById is generic, so the cast to FramePlayView happens on assignment; a view
            // with this ID of another type throws ClassCastException instead of reaching the null
            // check.
            FramePlayView playView = rootView.findViewById(id);
            if (playView == null) {
                break missingId;
            }
            id = R.id.tv_frame_index;
            TextView tvFrameIndex = rootView.findViewById(id);
            if (tvFrameIndex == null) {
                break missingId;
            }
            id = R.id.btn_prev_frame;
            ImageView btnPrevFrame = rootView.findViewById(id);
            if (btnPrevFrame == null) {
                break missingId;
            }
            id = R.id.play_button;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.btn_next_frame;
            ImageView btnNextFrame = rootView.findViewById(id);
            if (btnNextFrame == null) {
                break missingId;
            }
            id = R.id.tv_speed;
            TextView tvSpeed = rootView.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }
            id = R.id.options_panel;
            LinearLayout optionsPanel = rootView.findViewById(id);
            if (optionsPanel == null) {
                break missingId;
            }
            id = R.id.slider_speed;
            Slider sliderSpeed = rootView.findViewById(id);
            if (sliderSpeed == null) {
                break missingId;
            }
            id = R.id.rv_actions;
            RecyclerView rvActions = rootView.findViewById(id);
            if (rvActions == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups return non-null; rootView must be a
            // LinearLayout for the cast.
            return new PkActivityGifEditorBinding((LinearLayout) rootView, topBar, btnBack, btnInfo, playView, tvFrameIndex, btnPrevFrame, playButton, btnNextFrame, tvSpeed, optionsPanel, sliderSpeed, rvActions, adContainer);
        }
        // For example, if tv_speed were absent, the first eight checks pass, id becomes
        // R.id.tv_speed, and that name is reported.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
