/*
 * Holds the root and seven child views of activity_and_audio_preview_player. inflate creates the
 * layout and passes it to bind. bind looks up each child by id in a fixed order and, only if all
 * are found, builds the binding around the root cast to LinearLayout.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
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
 * Audio preview sheet: name, info, a loading panel and the player row.
 */
public final class ActivityAndAudioPreviewPlayerBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind requires it to be a LinearLayout.
     */
    public final LinearLayout rootView;
    public final TextView nameText;
    public final TextView infoText;
    public final FrameLayout loadingLayout;
    public final LinearLayout contentLayout;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final TextView timeText;

    /**
     * Public, so a caller can also build a binding from views it already has, without bind's
     * lookups.
     */
    public ActivityAndAudioPreviewPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView infoText, @NonNull FrameLayout loadingLayout, @NonNull LinearLayout contentLayout, @NonNull ImageView playButton, @NonNull SeekBar seekBar, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.infoText = infoText;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.timeText = timeText;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached.
     */
    public static ActivityAndAudioPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAndAudioPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the inflater never attaches here, and
        // attachToParent is handled by addView below.
        View root = inflater.inflate(R.layout.activity_and_audio_preview_player, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be found, or a NullPointerException names the first one missing.
     */
    public static ActivityAndAudioPreviewPlayerBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a miss it is the one named in the
        // exception.
        int id = R.id.nameText;
        // findChildViewById searches the root's children and their descendants, never the root
        // itself.
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText != null) {
                id = R.id.loadingLayout;
                FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
                if (loadingLayout != null) {
                    id = R.id.contentLayout;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.playButton;
                        ImageView playButton = ViewBindings.findChildViewById(rootView, id);
                        if (playButton != null) {
                            id = R.id.seekBar;
                            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                            if (seekBar != null) {
                                id = R.id.timeText;
                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                if (timeText != null) {
                                    // The cast throws ClassCastException if the root is not a
                                    // LinearLayout.
                                    return new ActivityAndAudioPreviewPlayerBinding((LinearLayout) rootView, nameText, infoText, loadingLayout, contentLayout, playButton, seekBar, timeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into a package:type/entry name, so a missing seek bar is
        // reported with a name ending in id/seekBar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout, narrowing ViewBinding's View return so callers need no cast.
        return rootView;
    }
}
