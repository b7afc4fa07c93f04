/*
 * Inflates the native video player layout into a given FrameLayout and binds its play/pause
 * button, controls row, seek bar, surface, time labels and overlay. Lookups run in a fixed order
 * and stop at the first missing view, which is reported by resource name. On success all eight
 * views, root included, are held in final fields and getRoot returns the root.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNativeVideoViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton playPauseButton;
    public final LinearLayout controlsLayout;
    public final SeekBar seekBar;
    public final SurfaceView surfaceView;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final FrameLayout overlayLayout;

    public LayoutNativeVideoViewBinding(@NonNull LinearLayout argLayout, @NonNull ImageButton argButton, @NonNull LinearLayout argLayout2, @NonNull SeekBar argBar, @NonNull SurfaceView argView, @NonNull TextView argView2, @NonNull TextView argView3, @NonNull FrameLayout argLayout3) {
        this.rootView = argLayout;
        this.playPauseButton = argButton;
        this.controlsLayout = argLayout2;
        this.seekBar = argBar;
        this.surfaceView = argView;
        this.currentTimeText = argView2;
        this.durationText = argView3;
        this.overlayLayout = argLayout3;
    }

    public static LayoutNativeVideoViewBinding inflate(@NonNull LayoutInflater argInflater, @NonNull FrameLayout argLayout) {
        // Inflated with the container as parent so layout params come from it, but without
        // attaching; the next line attaches it explicitly.
        View root = argInflater.inflate(R.layout.layout_native_video_view, argLayout, false);
        // The root is attached before any lookup, so if a child is missing the exception is thrown
        // while the view is already in the container.
        argLayout.addView(root);
        // argId follows each lookup; when one returns null it holds that view's ID, e.g.
        // R.id.surface_view when the surface is missing.
        int argId = R.id.btn_play_pause;
        ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.btn_play_pause);
        if (playPauseButton != null) {
            argId = R.id.controls_layout;
            LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.controls_layout);
            if (controlsLayout != null) {
                argId = R.id.seekBar;
                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.seekBar);
                if (seekBar != null) {
                    argId = R.id.surface_view;
                    SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(root, R.id.surface_view);
                    if (surfaceView != null) {
                        argId = R.id.tv_current_time;
                        TextView currentTimeText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_current_time);
                        if (currentTimeText != null) {
                            argId = R.id.tv_duration;
                            TextView durationText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_duration);
                            if (durationText != null) {
                                argId = R.id.video_overlay;
                                FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.video_overlay);
                                if (overlayLayout != null) {
                                    // Reached only when all seven lookups succeed; the root cast
                                    // requires the layout root to be a LinearLayout.
                                    return new LayoutNativeVideoViewBinding((LinearLayout) root, playPauseButton, controlsLayout, seekBar, surfaceView, currentTimeText, durationText, overlayLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the view whose lookup failed, resolved from argId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(argId)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
