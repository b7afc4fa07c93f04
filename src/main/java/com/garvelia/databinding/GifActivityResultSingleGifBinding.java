/*
 * Holds references to fifteen views of the single-GIF result screen, under a LinearLayout root.
 * Instances come only from the public constructor, so whoever creates one must find every view
 * first and pass it in. getRoot then returns the view that was passed as rootLayout.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding for gif_activity_result_single_gif.xml: the title bar, the GIF with its size, the save, share, edit and delete actions and the native ad. GifResultActivity looks the views up itself.
 */
public final class GifActivityResultSingleGifBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnHome;

    @NonNull
    public final ConstraintLayout gifPreviewArea;

    @NonNull
    public final ConstraintLayout gifPreviewLayout;

    /**
     * A GifImageView from the android-gif-drawable library, which can display animated GIFs; the
     * binding only holds the reference.
     */
    @NonNull
    public final GifImageView gifResultGifView;

    @NonNull
    public final TextView sizeInfoText;

    /**
     * The save, share, edit and delete actions are LinearLayout containers rather than Button
     * views, so anything attached to them applies to the whole container.
     */
    @NonNull
    public final LinearLayout btnExportLocal;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final LinearLayout btnEdit;

    @NonNull
    public final LinearLayout btnDelete;

    @NonNull
    public final LinearLayout btnExportFacebook;

    @NonNull
    public final LinearLayout btnExportMessage;

    @NonNull
    public final LinearLayout btnExportMessenger;

    @NonNull
    public final CardView nativeAdSubView;

    /**
     * Parameters are not in field order: the actions come first and rootLayout is the fourteenth
     * parameter. Many of them are LinearLayout, so callers must match arguments by position with
     * care, because a misordered call still compiles.
     */
    public GifActivityResultSingleGifBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnShare, @NonNull LinearLayout btnEdit,
                                             @NonNull LinearLayout btnExportLocal, @NonNull LinearLayout btnExportFacebook,
                                             @NonNull LinearLayout btnExportMessenger, @NonNull LinearLayout btnExportMessage,
                                             @NonNull GifImageView gifResultGifView, @NonNull ImageView btnBack, @NonNull ImageView btnHome,
                                             @NonNull CardView nativeAdSubView, @NonNull ConstraintLayout gifPreviewLayout,
                                             @NonNull ConstraintLayout gifPreviewArea, @NonNull LinearLayout rootLayout,
                                             @NonNull TextView sizeInfoText, @NonNull LinearLayout btnDelete) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnHome = btnHome;
        this.gifPreviewArea = gifPreviewArea;
        this.gifPreviewLayout = gifPreviewLayout;
        this.gifResultGifView = gifResultGifView;
        this.sizeInfoText = sizeInfoText;
        this.btnExportLocal = btnExportLocal;
        this.btnShare = btnShare;
        this.btnEdit = btnEdit;
        this.btnDelete = btnDelete;
        this.btnExportFacebook = btnExportFacebook;
        this.btnExportMessage = btnExportMessage;
        this.btnExportMessenger = btnExportMessenger;
        this.nativeAdSubView = nativeAdSubView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to the constructor as rootLayout, with the narrower LinearLayout
        // type.
        return rootLayout;
    }
}
