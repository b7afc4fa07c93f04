package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.daldeno.widget.SimpleTitleBar;

/**
 * ViewBinding for activity_gif_compare.xml: the title bar, the two GIFs with their info and the banner.
 */
public final class ActivityGifCompareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SimpleTitleBar titleBar;

    @NonNull
    public final PhotoView photoView1;

    @NonNull
    public final TextView gifInfo1;

    @NonNull
    public final PhotoView photoView2;

    @NonNull
    public final TextView gifInfo2;

    @NonNull
    public final FrameLayout adContainer;

    private ActivityGifCompareBinding(@NonNull LinearLayout rootLayout, @NonNull SimpleTitleBar titleBar, @NonNull PhotoView photoView1, @NonNull TextView gifInfo1, @NonNull PhotoView photoView2, @NonNull TextView gifInfo2, @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.photoView1 = photoView1;
        this.gifInfo1 = gifInfo1;
        this.photoView2 = photoView2;
        this.gifInfo2 = gifInfo2;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityGifCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGifCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gif_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGifCompareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            SimpleTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.photo_view_1;
            PhotoView photoView1 = rootView.findViewById(id);
            if (photoView1 == null) {
                break missingId;
            }
            id = R.id.gif_info_1;
            TextView gifInfo1 = rootView.findViewById(id);
            if (gifInfo1 == null) {
                break missingId;
            }
            id = R.id.photo_view_2;
            PhotoView photoView2 = rootView.findViewById(id);
            if (photoView2 == null) {
                break missingId;
            }
            id = R.id.gif_info_2;
            TextView gifInfo2 = rootView.findViewById(id);
            if (gifInfo2 == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            return new ActivityGifCompareBinding((LinearLayout) rootView, titleBar, photoView1, gifInfo1, photoView2, gifInfo2, adContainer);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
