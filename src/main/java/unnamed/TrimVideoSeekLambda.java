/*
 * Unboxes a Long position and passes it to the helper: mode 0 calls updateLeftBound, and every
 * other mode calls updateRightBound. A null argument throws NullPointerException, and a non-Long
 * argument throws ClassCastException.
 */
package unnamed;

import com.garvelia.gif.feature.trim.TrimVideoHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrimVideoSeekLambda implements Function1 {
   public final TrimVideoHelper helper;
   public final int mode;

   public TrimVideoSeekLambda(TrimVideoHelper helper, int mode) {
      this.mode = mode;
      this.helper = helper;
   }

   @Override
   public final Object invoke(
      Object position
   ) {
      long pos = (Long) position;
      switch (this.mode) {
         case 0: {
            this.helper.updateLeftBound(pos);
            break;
         }
         default: {
            this.helper.updateRightBound(pos);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
