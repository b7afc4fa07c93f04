/*
 * Moves a ZoomableLayout's offsets on each frame of a ValueAnimator. For each axis, the animator's
 * current float value and the stored start and end offsets go into ComposeHelpers.interpolate, and
 * applyTransform is called afterwards.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garvelia.gif.feature.player.ZoomableLayout;

public final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomableLayout layout;

    public final float fromX;

    public final float toX;
    public final float fromY;

    public final float toY;

    public ZoomAnimatorListener(ZoomableLayout zoomableLayout, float f, float f2, float f3, float f4) {
        this.layout = zoomableLayout;
        this.fromX = f;
        this.toX = f2;
        this.fromY = f3;
        this.toY = f4;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int marker = ZoomableLayout.$stable;
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animated value must be a non-null Float: null throws NullPointerException at
        // getClass, and any other type throws ClassCastException at the cast.
        animatedValue.getClass();
        float floatValue = (Float) animatedValue;
        float f2 = this.fromX;
        // Interpolate both offsets by the animated fraction, then apply them
        float f = ComposeHelpers.interpolate(this.toX, f2, floatValue, f2);
        ZoomableLayout zoomableLayout = this.layout;
        zoomableLayout.offsetX = f;
        float f3 = this.fromY;
        zoomableLayout.offsetY = ComposeHelpers.interpolate(this.toY, f3, floatValue, f3);
        // applyTransform runs once, after both offsetX and offsetY are assigned, so it sees the
        // new pair together.
        zoomableLayout.applyTransform();
    }
}
