/*
 * Finds and holds the crop screen's views. inflate() inflates pk_activity_gif_crop, optionally
 * attaches it, and passes the root to bind(), which looks up ten child views by ID in a fixed
 * order, stops at the first missing one, and builds the binding through the private constructor.
 * Since only bind() calls that constructor, every field of a returned binding refers to a found
 * view.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for pk_activity_gif_crop.xml: the title bar, the GIF with its crop overlay, play button, the crop/rotate/trim tabs and the banner.
 */
public final class PkActivityGifCropBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout appBar;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final FrameLayout adjustView;

    @NonNull
    public final ImageView rotatableImage;

    @NonNull
    public final FrameLayout cropLayout;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private, so instances come only from bind() after every lookup has succeeded.
     */
    private PkActivityGifCropBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout appBar, @NonNull ImageView btnBack, @NonNull MaterialButton btnDone, @NonNull FrameLayout adjustView, @NonNull ImageView rotatableImage, @NonNull FrameLayout cropLayout, @NonNull ImageView btnPlay, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.adjustView = adjustView;
        this.rotatableImage = rotatableImage;
        this.cropLayout = cropLayout;
        this.btnPlay = btnPlay;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The rootView passed to bind(), typed as LinearLayout.
        return rootLayout;
    }

    @NonNull
    public static PkActivityGifCropBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkActivityGifCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so a non-null parent only supplies
        // LayoutParams and the call returns the layout root instead of the parent; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.pk_activity_gif_crop, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkActivityGifCropBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the last ID
        // tried.
        int id;
        // Every break missingId skips the return and falls to the throw, with id left on the view
        // that was not found.
        missingId: {
            id = R.id.app_bar;
            // View.findViewById searches rootView and its descendants, returning the first match
            // in depth-first order, or null.
            LinearLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_done;
            MaterialButton btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.adjust_view;
            FrameLayout adjustView = rootView.findViewById(id);
            if (adjustView == null) {
                break missingId;
            }
            id = R.id.rotatable_image;
            ImageView rotatableImage = rootView.findViewById(id);
            if (rotatableImage == null) {
                break missingId;
            }
            id = R.id.crop_layout;
            FrameLayout cropLayout = rootView.findViewById(id);
            if (cropLayout == null) {
                break missingId;
            }
            id = R.id.btn_play;
            ImageView btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            // Casts rootView, so bind() needs a LinearLayout root; another root type fails with
            // ClassCastException even when all ten children exist.
            return new PkActivityGifCropBinding((LinearLayout) rootView, appBar, btnBack, btnDone, adjustView, rotatableImage, cropLayout, btnPlay, tabLayout, viewPager, adContainer);
        }
        // For example, a layout without crop_layout passes the first five checks, sets id to
        // R.id.crop_layout, breaks, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
