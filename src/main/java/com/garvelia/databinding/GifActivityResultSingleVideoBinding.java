/*
 * Binds the single-video result screen: a LinearLayout root with a back and home bar, a content
 * area showing a thumbnail and info text, six action containers and an ad container. inflate
 * builds gif_activity_result_single_video and passes the tree to bind. bind resolves the twelve
 * required ids in order and calls the private constructor only when all are present. The binding
 * holds references only; it loads no thumbnail and attaches no handlers.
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

/**
 * ViewBinding for gif_activity_result_single_video.xml: the title bar, the video thumbnail with its info, the save and share actions and the native ad.
 */
public final class GifActivityResultSingleVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnHome;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A FrameLayout that holds the thumbnail view. The binding keeps both references
     * independently, so code that changes this container's children can leave ivThumbnail pointing
     * at a detached view.
     */
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvVideoInfo;

    @NonNull
    public final LinearLayout btnExportLocal;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final LinearLayout btnShareQq;

    @NonNull
    public final LinearLayout btnShareWeibo;

    @NonNull
    public final LinearLayout btnShareWechat;

    /**
     * A FrameLayout into which other code can add ad views; bind only requires that it exists.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private: bind has already checked each argument for null, so the constructor only assigns
     * the references.
     */
    private GifActivityResultSingleVideoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView btnBack, @NonNull ImageView btnHome, @NonNull LinearLayout contentLayout, @NonNull FrameLayout videoContainer, @NonNull ImageView ivThumbnail, @NonNull TextView tvVideoInfo, @NonNull LinearLayout btnExportLocal, @NonNull LinearLayout btnShare, @NonNull LinearLayout btnShareQq, @NonNull LinearLayout btnShareWeibo, @NonNull LinearLayout btnShareWechat, @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnHome = btnHome;
        this.contentLayout = contentLayout;
        this.videoContainer = videoContainer;
        this.ivThumbnail = ivThumbnail;
        this.tvVideoInfo = tvVideoInfo;
        this.btnExportLocal = btnExportLocal;
        this.btnShare = btnShare;
        this.btnShareQq = btnShareQq;
        this.btnShareWeibo = btnShareWeibo;
        this.btnShareWechat = btnShareWechat;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GifActivityResultSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no container-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifActivityResultSingleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams, but attachToRoot stays false so that attaching is decided
        // by attachToParent below.
        View root = inflater.inflate(R.layout.gif_activity_result_single_video, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifActivityResultSingleVideoBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id that failed. For example, if
        // every view through btn_share resolves but btn_share_qq does not, id is
        // R.id.btn_share_qq.
        int id;
        // Any null breaks to the single throw below, and success returns from inside, so a binding
        // is never built with a view missing.
        missingId: {
            id = R.id.btn_back;
            // findViewById searches rootView and all of its descendants, rootView included.
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_home;
            ImageView btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.video_container;
            FrameLayout videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }
            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }
            id = R.id.tv_video_info;
            TextView tvVideoInfo = rootView.findViewById(id);
            if (tvVideoInfo == null) {
                break missingId;
            }
            id = R.id.btn_export_local;
            LinearLayout btnExportLocal = rootView.findViewById(id);
            if (btnExportLocal == null) {
                break missingId;
            }
            id = R.id.btn_share;
            LinearLayout btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }
            // btn_share_qq, btn_share_weibo and btn_share_wechat are each required. A layout
            // without any one of them makes bind throw instead of leaving that field null.
            id = R.id.btn_share_qq;
            LinearLayout btnShareQq = rootView.findViewById(id);
            if (btnShareQq == null) {
                break missingId;
            }
            id = R.id.btn_share_weibo;
            LinearLayout btnShareWeibo = rootView.findViewById(id);
            if (btnShareWeibo == null) {
                break missingId;
            }
            id = R.id.btn_share_wechat;
            LinearLayout btnShareWechat = rootView.findViewById(id);
            if (btnShareWechat == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root. The argument order must match the
            // constructor, since several parameters share the LinearLayout and FrameLayout types.
            return new GifActivityResultSingleVideoBinding((LinearLayout) rootView, btnBack, btnHome, contentLayout, videoContainer, ivThumbnail, tvVideoInfo, btnExportLocal, btnShare, btnShareQq, btnShareWeibo, btnShareWechat, adContainer);
        }
        // Reachable only through a break, so the message names the first missing id in lookup
        // order, as a package:type/name string from getResourceName.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
