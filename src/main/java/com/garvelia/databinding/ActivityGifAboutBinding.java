package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for activity_gif_about.xml layout.
 */
public final class ActivityGifAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final LinearLayout secondaryLayout;

    /**
     * Both arguments are LinearLayouts, so swapping them still compiles. The first argument
     * becomes the view that getRoot returns.
     */
    public ActivityGifAboutBinding(@NonNull LinearLayout rootLayout, 
                                   @NonNull LinearLayout secondaryLayout) {
        this.rootLayout = rootLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
