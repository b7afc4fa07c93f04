/*
 * Maps a click to a change on the speed dialog, reading the dialog's binding at click time rather
 * than keeping it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.garvelia.databinding.GifMakerSpeedBinding;
import com.garvelia.gif.feature.gifmaker.bottom.SpeedBottomActionDialog;

import kotlin.ranges.RangesKt;

/**
 * Mode 0 lowers the speed slider by one, mode 1 raises it by one (kept within 1..59),
 * any other mode dismisses the dialog.
 */
public final class SpeedStepClickListener implements View.OnClickListener {
   public final SpeedBottomActionDialog dialog;
   public final int mode;

   public SpeedStepClickListener(SpeedBottomActionDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(
      View view
   ) {
      switch (this.mode) {
         case 0: {
            GifMakerSpeedBinding binding = this.dialog.binding;
            // A null binding makes the step do nothing instead of throwing.
            if (binding != null) {
               Slider slider = binding.slider;
               // coerceIn clamps the result: a value of 1 gives 0, which is raised to 1; a value
               // of 30.5 gives 29.5, which is kept.
               slider.setValue(RangesKt.coerceIn(slider.getValue() + -1.0F, 1.0F, 59.0F));
            }
            break;
         }
         case 1: {
            GifMakerSpeedBinding binding = this.dialog.binding;
            if (binding != null) {
               Slider slider = binding.slider;
               // At 59 the step gives 60, which coerceIn lowers back to 59.
               slider.setValue(RangesKt.coerceIn(slider.getValue() + 1.0F, 1.0F, 59.0F));
            }
            break;
         }
         default: {
            // Dismissal does not touch the binding, so it runs even when the binding is null.
            this.dialog.dismiss();
            break;
         }
      }
   }
}
