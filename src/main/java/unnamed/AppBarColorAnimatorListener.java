/*
 * Recolors an app bar on each tick of a ValueAnimator whose animated value is a Float fraction.
 * Each update passes appbar.w, the fraction and the default color of defaultColors to
 * MaterialColors.h, sets the resulting color on the captured shape drawable through s, and applies
 * the same color as the tint of appbar.x when appbar.y equals tintColor. Lift listeners are then
 * called if shapeDrawable.b.d is non-null, and the raw fraction is handed to every progress
 * listener in list order.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class AppBarColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList defaultColors;
    public final MaterialShapeDrawable shapeDrawable;
    public final Integer tintColor;

    public AppBarColorAnimatorListener(AppBarLayout appBarLayout, ColorStateList defaultColors, MaterialShapeDrawable liftAppBarWithElevationDrawable, Integer tintColor) {
        this.appBarLayout = appBarLayout;
        this.defaultColors = defaultColors;
        this.shapeDrawable = liftAppBarWithElevationDrawable;
        this.tintColor = tintColor;
    }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            int backgroundColor = AppBarLayout.B;
            AppBarLayout appbar = appBarLayout;
            AbstractCollection<AppBarLayout.LiftOnScrollProgressListener> progressListeners = appbar.s;
            ArrayList<AppBarLayout.LiftOnScrollListener> liftListeners = appbar.r;
            // The cast assumes the animator was built with float values; any other animated value
            // type throws ClassCastException here.
            float fraction = ((Float) animator.getAnimatedValue()).floatValue();
            int color = MaterialColors.h(appbar.w, fraction, defaultColors.getDefaultColor());
            final ColorStateList colorStateList = ColorStateList.valueOf(color);
            final MaterialShapeDrawable shapeDrawable = this.shapeDrawable;
            shapeDrawable.s(colorStateList);
            // Both checks are needed: appbar.x may be null, and the tint is applied only when
            // appbar.y is non-null and equal to tintColor, so a null tintColor never matches.
            if (appbar.x != null) {
                Integer num = appbar.y;
                if (num != null && num.equals(tintColor)) {
                    appbar.x.setTint(color);
                }
            }
            if (!liftListeners.isEmpty()) {
                for (AppBarLayout.LiftOnScrollListener liftListener : liftListeners) {
                    // The condition depends on the drawable, not on the listener, so on a given
                    // tick either every lift listener is called or none is.
                    if (shapeDrawable.b.d != null) {
                        liftListener.a();
                    }
                }
            }
            if (!progressListeners.isEmpty()) {
                for (AppBarLayout.LiftOnScrollProgressListener progressListener : progressListeners) {
                    progressListener.a(fraction);
                }
            }
        }
}
