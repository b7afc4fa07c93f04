/*
 * Answers every touch it receives with true, marking the event as handled by this listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event. */
public final class TouchConsumeListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(
      View view,
      MotionEvent event
   ) {
      return true;
   }
}
