package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

/**
 * Simple video view: the VideoView in its overlay frame, and a control row below.
 */
public final class LayoutSimpleVideoViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout overlayLayout;
    public final VideoView videoView;
    public final LinearLayout controlsLayout;
    public final ImageView playPauseButton;
    public final TextView currentTimeText;
    public final SeekBar seekBar;
    public final TextView durationText;

    public LayoutSimpleVideoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout overlayLayout, @NonNull VideoView videoView, @NonNull LinearLayout controlsLayout, @NonNull ImageView playPauseButton, @NonNull TextView currentTimeText, @NonNull SeekBar seekBar, @NonNull TextView durationText) {
        this.rootView = rootView;
        this.overlayLayout = overlayLayout;
        this.videoView = videoView;
        this.controlsLayout = controlsLayout;
        this.playPauseButton = playPauseButton;
        this.currentTimeText = currentTimeText;
        this.seekBar = seekBar;
        this.durationText = durationText;
    }

    public static LayoutSimpleVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSimpleVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_simple_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static LayoutSimpleVideoViewBinding bind(@NonNull View rootView) {
        int id = R.id.overlayLayout;
        FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
        if (overlayLayout != null) {
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView != null) {
                id = R.id.controlsLayout;
                LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
                if (controlsLayout != null) {
                    id = R.id.playPauseButton;
                    ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
                    if (playPauseButton != null) {
                        id = R.id.currentTimeText;
                        TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
                        if (currentTimeText != null) {
                            id = R.id.seekBar;
                            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                            if (seekBar != null) {
                                id = R.id.durationText;
                                TextView durationText = ViewBindings.findChildViewById(rootView, id);
                                if (durationText != null) {
                                    return new LayoutSimpleVideoViewBinding((FrameLayout) rootView, overlayLayout, videoView, controlsLayout, playPauseButton, currentTimeText, seekBar, durationText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
