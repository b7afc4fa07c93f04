/*
 * Wraps activity_and_video_preview_player. inflate creates the layout, and bind finds fifteen
 * child views by id, from videoContainer through tvDuration, with one nested check per view. The
 * binding is built around the FrameLayout root only when every lookup succeeds. Lookups run in the
 * order of the constructor's parameters, and that order decides which absent view the exception
 * names.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.R;

/**
 * Video preview: the video, a top bar with back and title, and the controls below.
 */
public final class ActivityAndVideoPreviewPlayerBinding implements ViewBinding {
    /**
     * getRoot returns this typed as FrameLayout, so callers skip a cast.
     */
    public final FrameLayout rootView;
    /**
     * videoContainer and textureView are each found by id on their own; bind does not check how
     * they are nested.
     */
    public final FrameLayout videoContainer;
    public final TextureView textureView;
    public final LinearLayout topContainer;
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final LinearLayout controlsContainer;
    public final TextView tvCurrentTime;
    public final SeekBar seekBar;
    public final ImageView btnBackward10s;
    public final ImageView btnPlayPause;
    public final ImageView btnForward10s;
    public final ImageView btnLoop;
    public final TextView tvSpeed;
    public final ImageView btnMute;
    public final TextView tvDuration;

    /**
     * Public, so callers can wrap views they already hold; it stores the sixteen references as
     * given, with no null checks.
     */
    public ActivityAndVideoPreviewPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoContainer, @NonNull TextureView textureView, @NonNull LinearLayout topContainer, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull LinearLayout controlsContainer, @NonNull TextView tvCurrentTime, @NonNull SeekBar seekBar, @NonNull ImageView btnBackward10s, @NonNull ImageView btnPlayPause, @NonNull ImageView btnForward10s, @NonNull ImageView btnLoop, @NonNull TextView tvSpeed, @NonNull ImageView btnMute, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.videoContainer = videoContainer;
        this.textureView = textureView;
        this.topContainer = topContainer;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.controlsContainer = controlsContainer;
        this.tvCurrentTime = tvCurrentTime;
        this.seekBar = seekBar;
        this.btnBackward10s = btnBackward10s;
        this.btnPlayPause = btnPlayPause;
        this.btnForward10s = btnForward10s;
        this.btnLoop = btnLoop;
        this.tvSpeed = tvSpeed;
        this.btnMute = btnMute;
        this.tvDuration = tvDuration;
    }

    /**
     * Inflates with no parent, so the root is detached and gets no parent layout params.
     */
    public static ActivityAndVideoPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Like the one-argument form, this always runs bind, so any missing view throws here too.
     */
    public static ActivityAndVideoPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to addView below.
        View root = inflater.inflate(R.layout.activity_and_video_preview_player, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ActivityAndVideoPreviewPlayerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id of the view that was
        // absent.
        int id = R.id.videoContainer;
        // findChildViewById returns null when rootView is not a ViewGroup, and it searches only
        // the children and their descendants, never rootView itself.
        FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
        if (videoContainer != null) {
            // textureView is the second lookup: if videoContainer is absent, textureView is never
            // searched for.
            id = R.id.textureView;
            TextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView != null) {
                id = R.id.topContainer;
                LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
                if (topContainer != null) {
                    id = R.id.btnBack;
                    ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
                    if (btnBack != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // controlsContainer is looked up before the views that follow it, so
                            // its absence is reported ahead of theirs.
                            id = R.id.controlsContainer;
                            LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
                            if (controlsContainer != null) {
                                id = R.id.tvCurrentTime;
                                TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
                                if (tvCurrentTime != null) {
                                    id = R.id.seekBar;
                                    SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                                    if (seekBar != null) {
                                        // If btnBackward10s is absent, the chain stops here and
                                        // the message names it, even when btnLoop or btnMute are
                                        // absent too.
                                        id = R.id.btnBackward10s;
                                        ImageView btnBackward10s = ViewBindings.findChildViewById(rootView, id);
                                        if (btnBackward10s != null) {
                                            id = R.id.btnPlayPause;
                                            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
                                            if (btnPlayPause != null) {
                                                id = R.id.btnForward10s;
                                                ImageView btnForward10s = ViewBindings.findChildViewById(rootView, id);
                                                if (btnForward10s != null) {
                                                    // btnLoop, tvSpeed and btnMute follow the same
                                                    // pattern, each adding one nesting level before the
                                                    // constructor call.
                                                    id = R.id.btnLoop;
                                                    ImageView btnLoop = ViewBindings.findChildViewById(rootView, id);
                                                    if (btnLoop != null) {
                                                        id = R.id.tvSpeed;
                                                        TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSpeed != null) {
                                                            id = R.id.btnMute;
                                                            ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
                                                            if (btnMute != null) {
                                                                // tvDuration is the last lookup, so it is named only
                                                                // when every other view was found.
                                                                id = R.id.tvDuration;
                                                                TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvDuration != null) {
                                                                    // The cast fails with ClassCastException when the
                                                                    // layout's root is not a FrameLayout.
                                                                    return new ActivityAndVideoPreviewPlayerBinding((FrameLayout) rootView, videoContainer, textureView, topContainer, btnBack, tvTitle, controlsContainer, tvCurrentTime, seekBar, btnBackward10s, btnPlayPause, btnForward10s, btnLoop, tvSpeed, btnMute, tvDuration);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into a package:type/entry string, for example one ending in
        // id/tvSpeed when tvSpeed is the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Same object as rootView, typed as FrameLayout to narrow ViewBinding's View return.
        return rootView;
    }
}
