/*
 * Rebuilds the preview canvas of the single-image GIF screen each time the observed value changes,
 * reading its settings from view models. Action 0 turns the animation view model's current values
 * into up to four animations that share one accelerate-decelerate easing. It installs them
 * together as an AnimationMixer. Any other action copies padding, corner radius, rotation and
 * background color from the canvas config view model into a new CanvasConfig for the preview.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.Observer;

import com.garvelia.gif.feature.single.AnimationViewModel;
import com.garvelia.gif.feature.single.CanvasConfigViewModel;
import com.garvelia.gif.feature.single.PreviewCanvasView;
import com.garvelia.gif.feature.single.SingleImageToGIFActivity;
import com.garvelia.gif.feature.single.anim.AlphaAnimation;
import com.garvelia.gif.feature.single.anim.AndroidInterpolatorEasing;
import com.garvelia.gif.feature.single.anim.AnimationMixer;
import com.garvelia.gif.feature.single.anim.LoopMode;
import com.garvelia.gif.feature.single.anim.RotationAnimation;
import com.garvelia.gif.feature.single.anim.ScaleAnimation;
import com.garvelia.gif.feature.single.anim.TranslateAnimation;
import com.garvelia.gif.feature.single.anim.TranslateDirection;
import com.garvelia.gif.feature.single.data.CanvasConfig;

import java.util.ArrayList;

public final class SingleImagePreviewObserver implements Observer<Object> {
   public final int action;
   public final SingleImageToGIFActivity activity;

   public SingleImagePreviewObserver(SingleImageToGIFActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int action = this.action;
      SingleImageToGIFActivity activity = this.activity;
      switch (action) {
         case 0: {
            PreviewCanvasView previewCanvas = activity.getBinding().previewCanvas;
            AnimationViewModel model = activity.getAnimationViewModel();
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            // One easing instance is created per change and shared by every animation added below.
            AndroidInterpolatorEasing easing = new AndroidInterpolatorEasing(interpolator);
            // Animations are added in a fixed order: scale, rotation, translate, then alpha. Only
            // those that would change something are added. If none qualify, the mixer receives an
            // empty list.
            ArrayList list = new ArrayList<>();

            long scaleDuration = ((Number) model.getDurationMs().getValue()).longValue();
            LoopMode scaleLoopMode = model.getLoopMode().getValue();
            // The scale's from and to values come from getScaleX and getScaleY, and its pivot from
            // getAnchorX and getAnchorY.
            float scaleFrom = ((Number) model.getScaleX().getValue()).floatValue();
            float scaleTo = ((Number) model.getScaleY().getValue()).floatValue();
            float scalePivotX = ((Number) model.getAnchorX().getValue()).floatValue();
            float scalePivotY = ((Number) model.getAnchorY().getValue()).floatValue();
            ScaleAnimation scaleAnimation = new ScaleAnimation(scaleDuration, scaleLoopMode, easing, scaleFrom, scaleTo, scalePivotX, scalePivotY);
            // A duration of zero or less, or equal from and to values such as 1.0 and 1.0, leaves
            // the scale animation out even though it was constructed.
            if (scaleDuration > 0L && scaleFrom != scaleTo) {
               list.add(scaleAnimation);
            }

            // Rotation reads its duration from getFrameDurationMs, its end value from
            // getTranslateX and its pivot from getTranslateY and getSpeed. Changing any of those
            // settings therefore alters the rotation.
            long rotationDuration = ((Number) model.getFrameDurationMs().getValue()).longValue();
            LoopMode rotationLoopMode = model.getReverseLoopMode().getValue();
            float rotationFrom = ((Number) model.getRotation().getValue()).floatValue();
            float rotationTo = ((Number) model.getTranslateX().getValue()).floatValue();
            float rotationPivotX = ((Number) model.getTranslateY().getValue()).floatValue();
            float rotationPivotY = ((Number) model.getSpeed().getValue()).floatValue();
            RotationAnimation rotationAnimation = new RotationAnimation(rotationDuration, rotationLoopMode, easing, rotationFrom, rotationTo, rotationPivotX, rotationPivotY);
            if (rotationDuration > 0L && rotationFrom != rotationTo) {
               list.add(rotationAnimation);
            }

            // The translate offsets come from getOffsetX and getOffsetY, and its duration from
            // getDelayMs.
            float translateFrom = ((Number) model.getOffsetX().getValue()).floatValue();
            float translateTo = ((Number) model.getOffsetY().getValue()).floatValue();
            long translateDuration = ((Number) model.getDelayMs().getValue()).longValue();
            LoopMode translateLoopMode = model.getPingPongLoopMode().getValue();
            TranslateDirection direction = model.getMoveDirection().getValue();
            TranslateAnimation translateAnimation = new TranslateAnimation(translateFrom, translateTo, translateDuration, translateLoopMode, easing, direction);
            // Unlike scale and rotation, this check compares the fractions reported by the built
            // animation rather than the raw offsets. Whether it passes depends on how
            // TranslateAnimation derives those fractions from the offsets and direction.
            if (translateDuration > 0L && translateAnimation.getFromFraction() != translateAnimation.getToFraction()) {
               list.add(translateAnimation);
            }

            long alphaDuration = ((Number) model.getFadeDurationMs().getValue()).longValue();
            LoopMode alphaLoopMode = model.getFadeLoopMode().getValue();
            float alphaFrom = ((Number) model.getAlpha().getValue()).floatValue();
            float alphaTo = ((Number) model.getFadeSpeed().getValue()).floatValue();
            // The blink switch comes from getAutoPlay and the blink interval from getStartTimeMs.
            // The fade end value comes from getFadeSpeed.
            boolean blink = model.getAutoPlay().getValue();
            long blinkInterval = ((Number) model.getStartTimeMs().getValue()).longValue();
            // Example: with blink true and an interval of 0, the animation is dropped even if
            // alpha goes from 1 to 0. With blink false, it is kept for a 300 ms duration with
            // alpha 1 to 0, and dropped if alpha is 1 to 1.
            AlphaAnimation alphaAnimation = new AlphaAnimation(alphaDuration, alphaLoopMode, easing, alphaFrom, alphaTo, blink, blinkInterval);
            // Blinking only needs an interval; a fade needs a duration and distinct alpha values
            if (blink ? blinkInterval > 0L : alphaDuration > 0L && alphaFrom != alphaTo) {
               list.add(alphaAnimation);
            }

            // A new mixer is built from the filtered list and passed to setMixer on each change.
            previewCanvas.setMixer(new AnimationMixer(list));
            return;
         }
         default: {
            PreviewCanvasView previewCanvas = activity.getBinding().previewCanvas;
            CanvasConfigViewModel model = activity.getCanvasConfigViewModel();
            // Background color is read as an int while the geometry values are floats. The last
            // CanvasConfig argument is fixed at 1f whatever the view model holds.
            int backgroundColor = ((Number) model.getBackgroundColor().getValue()).intValue();
            float padding = ((Number) model.getPadding().getValue()).floatValue();
            float cornerRadius = ((Number) model.getCornerRadius().getValue()).floatValue();
            float rotation = ((Number) model.getRotation().getValue()).floatValue();
            previewCanvas.setCanvasConfig(new CanvasConfig(padding, cornerRadius, rotation, backgroundColor, 1f));
            return;
         }
      }
   }
}
