/*
 * Holds the card root and four child views of the selected-items banner. There is no inflate or
 * bind method; the constructor stores views the caller has already found, and getRoot returns the
 * card.
 */
package com.github.lorlezo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for layout_selected_banner.xml. The picker inflates the layout and looks up each view
 * itself before building this binding.
 */
public final class LayoutSelectedBannerBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton selectButton;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout selectedLayout;

    @NonNull
    public final TextView selectedCountText;

    public LayoutSelectedBannerBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton selectButton,
                                       @NonNull ImageView arrowView, @NonNull LinearLayout selectedLayout,
                                       @NonNull TextView selectedCountText) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.arrowView = arrowView;
        this.selectedLayout = selectedLayout;
        this.selectedCountText = selectedCountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
