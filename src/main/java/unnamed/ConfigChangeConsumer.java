/*
 * Adapts one Consumer to three behaviours chosen by mode. Modes 0 and 1 ignore the delivered value
 * and call a() on the activity's v field; any other mode passes the value to the ProducerScope
 * target. The target's type must match the mode, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.WindowLayoutInfo;

import kotlinx.coroutines.channels.ProducerScope;

public final class ConfigChangeConsumer implements Consumer {
   public final int mode;
   public final Object target;

   public ConfigChangeConsumer(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(
      Object value
   ) {
      switch (this.mode) {
         case 0: {
            FragmentActivity activity = (AppCompatActivity) target;
            activity.v.a();
            break;
         }
         case 1: {
            FragmentActivity activity = (AppCompatActivity) target;
            activity.v.a();
            break;
         }
         default: {
            // Forwards each window layout change to the producing channel.
            ((ProducerScope) target).J((WindowLayoutInfo) value);
            break;
         }
      }
   }
}
