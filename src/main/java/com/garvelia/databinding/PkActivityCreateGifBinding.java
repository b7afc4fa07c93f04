/*
 * Bundles the GIF maker screen's views into one fixed holder: sixteen view references plus a
 * nested LayoutGifMakerBottomItemsBinding for the bottom action row. It has no inflate() or bind()
 * and does no lookup or validation, so whatever the constructor receives is what callers read. All
 * fields are final, so the references cannot change once built.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvelia.gif.feature.gifmaker.view.FrameIndexLineView;
import com.garvelia.gif.feature.gifmaker.widget.ClickableScrollView;
import com.garvelia.gif.feature.gifmaker.widget.FrameRangeSliderContainer;
import com.garvelia.gif.feature.gifmaker.widget.GIFHorizontalScrollView;

/**
 * ViewBinding for pk_activity_create_gif.xml, the GIF maker screen. GifMakerActivity looks the
 * views up itself and builds this binding from them.
 */
public final class PkActivityCreateGifBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageButton backButton;

    /**
     * A nested binding, not a view: the row container is reached through bottomActions.getRoot()
     * and each action through its own field.
     */
    @NonNull
    public final LayoutGifMakerBottomItemsBinding bottomActions;

    @NonNull
    public final FrameIndexLineView frameIndexLine;

    @NonNull
    public final LinearLayout frameSliderContainer;

    @NonNull
    public final GIFHorizontalScrollView frameScrollView;

    @NonNull
    public final ImageView saveGifButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final FrameLayout stickerOverlayContainer;

    /**
     * A second ConstraintLayout kept apart from rootLayout; getRoot() returns rootLayout, never
     * this one.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final FrameRangeSliderContainer frameRangeSliderContainer;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final ClickableScrollView clickableScrollView;

    @NonNull
    public final TextView frameCounterTextView;

    @NonNull
    public final TextView bottomRightActionText;

    @NonNull
    public final TextView textEditToggle;

    /**
     * Arguments are stored as given with no runtime checks, so matching each view to its parameter
     * is the caller's job; same-typed parameters, such as the four TextViews or the two
     * FrameLayouts, can be passed in the wrong order without any compile error.
     */
    public PkActivityCreateGifBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull TextView headerText,
                                      @NonNull ImageButton backButton,
                                      @NonNull LayoutGifMakerBottomItemsBinding bottomActions,
                                      @NonNull FrameIndexLineView frameIndexLine,
                                      @NonNull LinearLayout frameSliderContainer,
                                      @NonNull GIFHorizontalScrollView frameScrollView,
                                      @NonNull ImageView saveGifButton,
                                      @NonNull ImageView playButton,
                                      @NonNull FrameLayout stickerOverlayContainer,
                                      @NonNull ConstraintLayout contentRoot,
                                      @NonNull FrameRangeSliderContainer frameRangeSliderContainer,
                                      @NonNull FrameLayout previewContainer,
                                      @NonNull ClickableScrollView clickableScrollView,
                                      @NonNull TextView frameCounterTextView,
                                      @NonNull TextView bottomRightActionText,
                                      @NonNull TextView textEditToggle) {
        // Each parameter goes to the field of the same name; nothing here reads the fields, so the
        // assignment order has no effect.
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.backButton = backButton;
        this.bottomActions = bottomActions;
        this.frameIndexLine = frameIndexLine;
        this.frameSliderContainer = frameSliderContainer;
        this.frameScrollView = frameScrollView;
        this.saveGifButton = saveGifButton;
        this.playButton = playButton;
        this.stickerOverlayContainer = stickerOverlayContainer;
        this.contentRoot = contentRoot;
        this.frameRangeSliderContainer = frameRangeSliderContainer;
        this.previewContainer = previewContainer;
        this.clickableScrollView = clickableScrollView;
        this.frameCounterTextView = frameCounterTextView;
        this.bottomRightActionText = bottomRightActionText;
        this.textEditToggle = textEditToggle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The outer ConstraintLayout, returned as a plain View as the ViewBinding interface
        // declares.
        return rootLayout;
    }
}
