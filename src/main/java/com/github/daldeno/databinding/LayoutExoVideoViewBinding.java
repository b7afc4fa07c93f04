/*
 * Binds an existing video player view tree: bind looks up the play/pause button, controls row,
 * player view, seek bar, time labels and overlay by ID in a fixed order. Only a complete set
 * yields a binding; the first missing view ends the chain with an exception naming it. The root is
 * cast to LinearLayout and returned by getRoot.
 */
package com.github.daldeno.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExoVideoViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton playPauseButton;
    public final LinearLayout controlsLayout;
    public final PlayerView playerView;
    public final SeekBar seekBar;
    public final TextView currentTimeText;
    public final FrameLayout overlayLayout;

    public LayoutExoVideoViewBinding(@NonNull LinearLayout argLayout, @NonNull ImageButton argButton, @NonNull LinearLayout argLayout2, @NonNull PlayerView argView, @NonNull SeekBar argBar, @NonNull TextView argView2, @NonNull FrameLayout argLayout3) {
        this.rootView = argLayout;
        this.playPauseButton = argButton;
        this.controlsLayout = argLayout2;
        this.playerView = argView;
        this.seekBar = argBar;
        this.currentTimeText = argView2;
        this.overlayLayout = argLayout3;
    }

    public static LayoutExoVideoViewBinding bind(@NonNull View argView) {
        // argId is advanced before each lookup so that, when a lookup returns null, it names the
        // view that failed; e.g. if the seek bar is missing, argId is R.id.seekBar when the
        // exception is built.
        int argId = R.id.btn_play_pause;
        ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(argView, R.id.btn_play_pause);
        if (playPauseButton != null) {
            argId = R.id.controls_layout;
            LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(argView, R.id.controls_layout);
            if (controlsLayout != null) {
                argId = R.id.player_view;
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(argView, R.id.player_view);
                if (playerView != null) {
                    argId = R.id.seekBar;
                    SeekBar argBar = (SeekBar) ViewBindings.findChildViewById(argView, R.id.seekBar);
                    if (argBar != null) {
                        argId = R.id.tv_current_time;
                        TextView currentTimeText = (TextView) ViewBindings.findChildViewById(argView, R.id.tv_current_time);
                        if (currentTimeText != null) {
                            argId = R.id.tv_duration;
                            // The duration label must be present for bind to return, while the
                            // binding keeps no field for it.
                            TextView durationText = (TextView) ViewBindings.findChildViewById(argView, R.id.tv_duration);
                            if (durationText != null) {
                                argId = R.id.video_overlay;
                                FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(argView, R.id.video_overlay);
                                if (overlayLayout != null) {
                                    // All seven lookups succeeded; the root is cast to
                                    // LinearLayout, which throws ClassCastException if the layout
                                    // root has another type.
                                    return new LayoutExoVideoViewBinding((LinearLayout) argView, playPauseButton, controlsLayout, playerView, argBar, currentTimeText, overlayLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName turns argId into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(argView.getResources().getResourceName(argId)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
