/*
 * Finds and holds the GIF-to-video screen's views. inflate() inflates pk_activity_gif_to_video and
 * passes the root to bind(), which checks nine child IDs in order and stops at the first missing
 * one with a NullPointerException carrying its resource name. Only when all nine are found does
 * the private constructor store them with the root.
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
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.garvelia.common.widget.PKTitleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for pk_activity_gif_to_video.xml: the title bar, the GIF, the repeat count, frame rate and video length, convert and the banners.
 */
public final class PkActivityGifToVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final PKTitleView titleView;

    @NonNull
    public final ImageView ivGifPreview;

    @NonNull
    public final TextView tvFrameScale;

    @NonNull
    public final Slider seekBar;

    @NonNull
    public final TextView tvFps;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final MaterialButton btnConvert;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout adBanner;

    /**
     * Private; the only path in is bind(), after each lookup has succeeded.
     */
    private PkActivityGifToVideoBinding(@NonNull LinearLayout rootLayout, @NonNull PKTitleView titleView, @NonNull ImageView ivGifPreview, @NonNull TextView tvFrameScale, @NonNull Slider seekBar, @NonNull TextView tvFps, @NonNull TextView tvVideoDuration, @NonNull MaterialButton btnConvert, @NonNull FrameLayout adContainer, @NonNull FrameLayout adBanner) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.ivGifPreview = ivGifPreview;
        this.tvFrameScale = tvFrameScale;
        this.seekBar = seekBar;
        this.tvFps = tvFps;
        this.tvVideoDuration = tvVideoDuration;
        this.btnConvert = btnConvert;
        this.adContainer = adContainer;
        this.adBanner = adBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind() received.
        return rootLayout;
    }

    @NonNull
    public static PkActivityGifToVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkActivityGifToVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; a non-null parent
        // still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.pk_activity_gif_to_video, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkActivityGifToVideoBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw can read the ID of the failed lookup.
        int id;
        // Any break missingId skips the return below and falls through to the throw.
        missingId: {
            id = R.id.title_view;
            // The generic findViewById casts on assignment, so a view with this ID that is not a
            // PKTitleView throws ClassCastException rather than returning null.
            PKTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.iv_gif_preview;
            ImageView ivGifPreview = rootView.findViewById(id);
            if (ivGifPreview == null) {
                break missingId;
            }
            id = R.id.tv_frame_scale;
            TextView tvFrameScale = rootView.findViewById(id);
            if (tvFrameScale == null) {
                break missingId;
            }
            id = R.id.seek_bar;
            Slider seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.tv_fps;
            TextView tvFps = rootView.findViewById(id);
            if (tvFps == null) {
                break missingId;
            }
            id = R.id.tv_video_duration;
            TextView tvVideoDuration = rootView.findViewById(id);
            if (tvVideoDuration == null) {
                break missingId;
            }
            id = R.id.btn_convert;
            MaterialButton btnConvert = rootView.findViewById(id);
            if (btnConvert == null) {
                break missingId;
            }
            id = R.id.ad_container;
            // adContainer and adBanner are both FrameLayouts and are told apart only by their IDs.
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.ad_banner;
            FrameLayout adBanner = rootView.findViewById(id);
            if (adBanner == null) {
                break missingId;
            }
            // All nine lookups succeeded; rootView must be a LinearLayout for the cast.
            return new PkActivityGifToVideoBinding((LinearLayout) rootView, titleView, ivGifPreview, tvFrameScale, seekBar, tvFps, tvVideoDuration, btnConvert, adContainer, adBanner);
        }
        // For example, without tv_fps the first four checks pass, id becomes R.id.tv_fps, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
