/*
 * Handles a click on an optimize-level choice by reporting a level to the dialog's listener and
 * then closing the dialog.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.compress.OptimizeLevelDialog;

public final class OptimizeLevelClickListener implements View.OnClickListener {
   public final int level;
   public final OptimizeLevelDialog dialog;

   public OptimizeLevelClickListener(OptimizeLevelDialog dialog, int level) {
      this.level = level;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Stored level 0 reports 1, level 1 reports 2, and any other value reports 3. The listener
      // is always called before dismiss.
      switch (this.level) {
         case 0:
            OptimizeLevelDialog first = this.dialog;
            first.listener.invoke(1);
            first.dismiss();
            break;
         case 1:
            OptimizeLevelDialog second = this.dialog;
            second.listener.invoke(2);
            second.dismiss();
            break;
         default:
            OptimizeLevelDialog third = this.dialog;
            third.listener.invoke(3);
            third.dismiss();
      }
   }
}
