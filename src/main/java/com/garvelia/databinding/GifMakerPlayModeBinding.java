/*
 * Holds the play-direction panel's root and its four child views as final fields set by a public
 * constructor. There is no inflate or bind here, so the caller finds the views and passes them in,
 * and nothing here checks them for null.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvelia.gif.feature.gifmaker.widget.BottomActionTitleView;
import com.garvelia.gif.feature.gifmaker.widget.IconTextView;

/**
 * ViewBinding for gif_maker_play_mode.xml, the play direction panel. PlayBottomActionDialog looks
 * the views up itself and builds this binding from them.
 */
public final class GifMakerPlayModeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IconTextView palindrome;

    @NonNull
    public final IconTextView forward;

    @NonNull
    public final IconTextView reverse;

    @NonNull
    public final BottomActionTitleView titleView;

    public GifMakerPlayModeBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull IconTextView palindrome,
                                   @NonNull IconTextView forward,
                                   @NonNull IconTextView reverse,
                                   @NonNull BottomActionTitleView titleView) {
        this.rootLayout = rootLayout;
        this.palindrome = palindrome;
        this.forward = forward;
        this.reverse = reverse;
        this.titleView = titleView;
    }

    /**
     * Returns rootLayout, declared as View, so a caller needing the LinearLayout type should read
     * the field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
