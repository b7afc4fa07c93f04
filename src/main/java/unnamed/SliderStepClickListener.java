/*
 * Binds a click to one change of a ResetableSlider, reading its inner slider, step and bounds at
 * click time rather than copying them.
 */
package unnamed;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.garvelia.gif.feature.single.ResetableSlider;

/**
 * Mode 0 steps the slider down, mode 1 steps it up (both clamped to the slider's range),
 * any other mode resets it.
 */
public final class SliderStepClickListener implements View.OnClickListener {
   public SliderStepClickListener(ResetableSlider slider, int mode) {
      this.mode = mode;
      this.slider = slider;
   }

   public final int mode;
   public final ResetableSlider slider;

   @Override
   public final void onClick(
      View view
   ) {
      float newValue;
      Slider target;
      switch (this.mode) {
         case 0: {
            target = this.slider.slider;
            newValue = target.getValue() - this.slider.step;
            // Only the lower bound is enforced here: a value of 0.5, a step of 0.2 and a minValue
            // of 0.4 give 0.3, which is raised to 0.4.
            target.setValue(newValue < this.slider.minValue ? this.slider.minValue : newValue);
            break;
         }
         case 1: {
            target = this.slider.slider;
            newValue = target.getValue() + this.slider.step;
            // Only maxValue is checked here, so a value already below minValue stays below it
            // after one step up.
            target.setValue(newValue > this.slider.maxValue ? this.slider.maxValue : newValue);
            break;
         }
         default: {
            this.slider.reset();
            break;
         }
      }
   }
}
