/*
 * Checkbox listener for the text stroke panel that switches gradient mode to the checked state and
 * then reapplies the stroke.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvelia.common.addtext.stroke.TextStrokeActionLayout;

public final class TextStrokeCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int action;
   public final TextStrokeActionLayout layout;

   public TextStrokeCheckListener(TextStrokeActionLayout layout, int action) {
      this.action = action;
      this.layout = layout;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int action = this.action;
      TextStrokeActionLayout layout = this.layout;
      // Both branches do the same thing, so every action value behaves alike. Gradient mode is set
      // first so that applyStroke runs after the mode change.
      switch (action) {
         case 0:
            layout.setGradientMode(isChecked);
            layout.applyStroke();
            return;
         default:
            layout.setGradientMode(isChecked);
            layout.applyStroke();
      }
   }
}
