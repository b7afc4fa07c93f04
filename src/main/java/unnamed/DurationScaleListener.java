/*
 * Copies each platform animator duration-scale change into field g of the AnimationHandler that
 * owns the wrapped listener.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleListener(AnimationHandler.DurationScaleChangeListener33 listener) {
        this.listener = listener;
    }

    @Override
    public final void onChanged(float durationScale) {
        // this$0 is the outer instance of the nested listener class.
        this.listener.this$0.g = durationScale;
    }
}
