/*
 * Applies each frame of a scale animation to a ZoomableLayout. Each frame shifts translateX and
 * translateY by the scale change about a focus point measured from the view centre, stores the new
 * scale, then calls applyTransform.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garvelia.gif.feature.player.ZoomableLayout;

public final class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomableLayout layout;
    public final float focusX;
    public final float focusY;

    public ZoomAnimatorUpdateListener(ZoomableLayout zoomableLayout, float focusX, float focusY) {
        this.layout = zoomableLayout;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, and any other type fails this cast.
        float floatValue = ((Float) animatedValue).floatValue();
        // ratio is the change since the previous frame, not since the start, because scale is
        // overwritten each frame, so it must be read before scale is set below. A current scale of
        // 0 gives an infinite or NaN ratio.
        float ratio = floatValue / this.layout.scale;
        ZoomableLayout zoomableLayout = this.layout;
        // Example: width 1000, focusX 700, scale 1 to 2 gives ratio 2, so translateX goes from 0 to
        // 200 × (1 − 2) = −200.
        zoomableLayout.translateX = ((this.focusX - (((float) zoomableLayout.getWidth()) / 2.0f)) * (1.0f - ratio)) + (zoomableLayout.translateX * ratio);
        ZoomableLayout zoomableLayout2 = this.layout;
        // translateY follows the same rule, using focusY and half the height.
        zoomableLayout2.translateY = (this.focusY - (((float) zoomableLayout2.getHeight()) / 2.0f)) * (1.0f - ratio) + (zoomableLayout2.translateY * ratio);
        this.layout.scale = floatValue;
        // applyTransform is called last, once all three fields hold this frame's values.
        this.layout.applyTransform();
    }
}
