/*
 * Collects typed references to the eight child views of the automatic GIF compression layout,
 * under a LinearLayout root. inflate builds the tree from fragment_auto_gif_compress and passes it
 * to bind. bind resolves each id in turn and then calls the private constructor, so bind is the
 * only way to get an instance. If any id is missing, binding stops with a NullPointerException
 * that names that id.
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
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * ViewBinding for fragment_auto_gif_compress.xml: the target size slider and button, the two keep switches, compress, and the small-file hint.
 */
public final class FragmentAutoGifCompressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout compressLayout;

    @NonNull
    public final MaterialButton targetSizeButton;

    @NonNull
    public final Slider slider;

    @NonNull
    public final SwitchMaterial keepResolutionSwitch;

    @NonNull
    public final SwitchMaterial noDropFramesSwitch;

    @NonNull
    public final MaterialButton compressButton;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final TextView hintText;

    /**
     * Private, so instances come only from bind, which has already checked every view for null;
     * the constructor just copies the references.
     */
    private FragmentAutoGifCompressBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout compressLayout, @NonNull MaterialButton targetSizeButton, @NonNull Slider slider, @NonNull SwitchMaterial keepResolutionSwitch, @NonNull SwitchMaterial noDropFramesSwitch, @NonNull MaterialButton compressButton, @NonNull LinearLayout hintLayout, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.compressLayout = compressLayout;
        this.targetSizeButton = targetSizeButton;
        this.slider = slider;
        this.keepResolutionSwitch = keepResolutionSwitch;
        this.noDropFramesSwitch = noDropFramesSwitch;
        this.compressButton = compressButton;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
    }

    /**
     * Narrows the return type to LinearLayout, so callers can use layout methods on getRoot()
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAutoGifCompressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoGifCompressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so LayoutParams match it, but never lets the inflater attach;
        // the addView below does that only on request.
        View root = inflater.inflate(R.layout.fragment_auto_gif_compress, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoGifCompressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id holding the id of the failing view. For
        // example, a missing slider leaves id equal to R.id.slider.
        missingId: {
            id = R.id.compress_layout;
            // View.findViewById also matches rootView itself, so here an id on the root would
            // satisfy the lookup.
            LinearLayout compressLayout = rootView.findViewById(id);
            if (compressLayout == null) {
                break missingId;
            }
            id = R.id.target_size_button;
            MaterialButton targetSizeButton = rootView.findViewById(id);
            if (targetSizeButton == null) {
                break missingId;
            }
            id = R.id.slider;
            Slider slider = rootView.findViewById(id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.keep_resolution_switch;
            SwitchMaterial keepResolutionSwitch = rootView.findViewById(id);
            if (keepResolutionSwitch == null) {
                break missingId;
            }
            id = R.id.no_drop_frames_switch;
            SwitchMaterial noDropFramesSwitch = rootView.findViewById(id);
            if (noDropFramesSwitch == null) {
                break missingId;
            }
            id = R.id.compress_button;
            MaterialButton compressButton = rootView.findViewById(id);
            if (compressButton == null) {
                break missingId;
            }
            id = R.id.hint_layout;
            LinearLayout hintLayout = rootView.findViewById(id);
            if (hintLayout == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all eight lookups have passed.
            return new FragmentAutoGifCompressBinding((LinearLayout) rootView, compressLayout, targetSizeButton, slider, keepResolutionSwitch, noDropFramesSwitch, compressButton, hintLayout, hintText);
        }
        // Reachable only through a break, so id is one of the eight looked-up ids and the message
        // names the first one that was missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
