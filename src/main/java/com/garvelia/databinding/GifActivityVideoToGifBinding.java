/*
 * Gives typed access to the views of the video-to-GIF screen, taken from one inflated view tree.
 * Both inflate overloads inflate R.layout.gif_activity_video_to_gif and hand the root to bind.
 * bind looks up every required view by id in a fixed order, wraps the trim and crop sub-layouts in
 * their own bindings and passes everything to the private constructor. A binding is either
 * complete or not built at all, because the first missing id ends bind with a
 * NullPointerException.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.garvelia.common.widget.PKTitleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for gif_activity_video_to_gif.xml: the title, the video with its crop overlay, play position, the trim/crop tabs and their panels, the bottom actions and the banner.
 */
public final class GifActivityVideoToGifBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final PKTitleView pkHeader;

    @NonNull
    public final FrameLayout playButton;

    @NonNull
    public final TextureView trimVideoSurface;

    @NonNull
    public final FrameLayout cropView;

    @NonNull
    public final MaterialButton pickVideo;

    @NonNull
    public final TabLayout tabMode;

    /**
     * Binding over the view found by R.id.trim_mode; bind builds it with
     * PkLayoutVideoToGifTrimBinding.bind, so its views come from inside that sub-tree.
     */
    @NonNull
    public final PkLayoutVideoToGifTrimBinding trimMode;

    @NonNull
    public final PkLayoutVideoToGifCropBinding cropMode;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final MaterialButton detectVideo;

    @NonNull
    public final MaterialButton generateGif;

    @NonNull
    public final FrameLayout ad;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already been
     * checked for null there.
     */
    private GifActivityVideoToGifBinding(@NonNull LinearLayout rootLayout, @NonNull PKTitleView pkHeader, @NonNull FrameLayout playButton, @NonNull TextureView trimVideoSurface, @NonNull FrameLayout cropView, @NonNull MaterialButton pickVideo, @NonNull TabLayout tabMode, @NonNull PkLayoutVideoToGifTrimBinding trimMode, @NonNull PkLayoutVideoToGifCropBinding cropMode, @NonNull LinearLayout bottomBar, @NonNull MaterialButton detectVideo, @NonNull MaterialButton generateGif, @NonNull FrameLayout ad) {
        this.rootLayout = rootLayout;
        this.pkHeader = pkHeader;
        this.playButton = playButton;
        this.trimVideoSurface = trimVideoSurface;
        this.cropView = cropView;
        this.pickVideo = pickVideo;
        this.tabMode = tabMode;
        this.trimMode = trimMode;
        this.cropMode = cropMode;
        this.bottomBar = bottomBar;
        this.detectVideo = detectVideo;
        this.generateGif = generateGif;
        this.ad = ad;
    }

    /**
     * Returns the same LinearLayout that bind cast from rootView, typed as LinearLayout rather
     * than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static GifActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true, inflate would return the parent
        // instead of the layout's root. A non-null parent still supplies layout params for the
        // root's layout attributes, and any attaching is done below with addView.
        View root = inflater.inflate(R.layout.gif_activity_video_to_gif, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifActivityVideoToGifBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds that view's id for
        // the message thrown after the block.
        int id;
        // Each failed lookup breaks out of this labeled block; only the return at its end skips
        // the throw.
        missingId: {
            id = R.id.pk_header;
            PKTitleView pkHeader = rootView.findViewById(id);
            if (pkHeader == null) {
                break missingId;
            }
            id = R.id.play_button;
            FrameLayout playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.trim_video_surface;
            TextureView trimVideoSurface = rootView.findViewById(id);
            if (trimVideoSurface == null) {
                break missingId;
            }
            id = R.id.crop_view;
            FrameLayout cropView = rootView.findViewById(id);
            if (cropView == null) {
                break missingId;
            }
            id = R.id.pick_video;
            MaterialButton pickVideo = rootView.findViewById(id);
            if (pickVideo == null) {
                break missingId;
            }
            id = R.id.tab_mode;
            TabLayout tabMode = rootView.findViewById(id);
            if (tabMode == null) {
                break missingId;
            }
            id = R.id.trim_mode;
            // Looked up as a plain View because only its children are bound, by the nested
            // binding's bind.
            View trimModeView = rootView.findViewById(id);
            if (trimModeView == null) {
                break missingId;
            }
            PkLayoutVideoToGifTrimBinding trimMode = PkLayoutVideoToGifTrimBinding.bind(trimModeView);
            id = R.id.crop_mode;
            View cropModeView = rootView.findViewById(id);
            if (cropModeView == null) {
                break missingId;
            }
            PkLayoutVideoToGifCropBinding cropMode = PkLayoutVideoToGifCropBinding.bind(cropModeView);
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.detect_video;
            MaterialButton detectVideo = rootView.findViewById(id);
            if (detectVideo == null) {
                break missingId;
            }
            id = R.id.generate_gif;
            MaterialButton generateGif = rootView.findViewById(id);
            if (generateGif == null) {
                break missingId;
            }
            id = R.id.ad;
            FrameLayout ad = rootView.findViewById(id);
            if (ad == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new GifActivityVideoToGifBinding((LinearLayout) rootView, pkHeader, playButton, trimVideoSurface, cropView, pickVideo, tabMode, trimMode, cropMode, bottomBar, detectVideo, generateGif, ad);
        }
        // Reached only by a break. getResourceName turns the failing id into its full resource
        // name, so a missing trim_video_surface is reported by name rather than as a number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
