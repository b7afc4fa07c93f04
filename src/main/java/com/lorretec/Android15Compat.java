package com.lorretec;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Edge-to-edge layout from Android 15 on: views are padded by the system bars (and cutout) so
 * nothing is drawn under them.
 */
public final class Android15Compat {
    private static final int BARS = WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();

    /**
     * Pads view by the insets; a bottomPadding of 0 or more is used as its bottom padding
     * instead of the bottom inset.
     */
    public static void applyWindowInsets(int bottomPadding, View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(BARS);
            v.setPadding(insets.left, insets.top, insets.right, bottomPadding < 0 ? insets.bottom : bottomPadding);
            return windowInsets;
        });
    }

    /**
     * Pads root by the side and top insets and bottomView by the bottom inset.
     */
    public static void applyWindowInsets(View root, View bottomView) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(BARS);
            v.setPadding(insets.left, insets.top, insets.right, 0);
            bottomView.setPadding(bottomView.getPaddingLeft(), bottomView.getPaddingTop(), bottomView.getPaddingRight(), insets.bottom);
            return windowInsets;
        });
    }

    /**
     * Light bars get dark status and navigation bar icons.
     */
    public static void setLightBars(Activity activity, boolean light) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }
}
