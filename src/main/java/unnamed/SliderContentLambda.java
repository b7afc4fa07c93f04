/*
 * Captures every argument of a slider drawing call so the call can be made again with just a
 * Composer. Mode 0 forwards the arguments to defaults.d, and every other mode to defaults.e, in
 * the same order, with the Composer inserted before the flags.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderContentLambda implements Function2 {
   public final SliderDefaults defaults;
   public final SliderState state;
   public final Modifier modifier;
   public final boolean enabled;
   public final SliderColors colors;
   public final Function2 onValueChange;
   public final Function3 content;
   public final float rangeStart;
   public final float rangeEnd;
   /**
    * Stored as passed; bit 0 is set on it at invocation time, so a changedFlags of 6 is sent as 7
    * through RecomposeScopeImplKt.a.
    */
   public final int changedFlags;
   public final int mode;

   /**
    * Every argument is stored as given; none is checked for null here.
    */
   public SliderContentLambda(SliderDefaults defaults, SliderState state, 
                  Modifier modifier, boolean enabled,
                  SliderColors colors, 
                  Function2 onValueChange, Function3 content, 
                  float rangeStart, float rangeEnd, 
                  int changedFlags, int mode) {
      this.mode = mode;
      this.defaults = defaults;
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.onValueChange = onValueChange;
      this.content = content;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(
      Object composerArg,
      Object changed
   ) {
      switch (this.mode) {
         case 0: {
            // The changed argument is unboxed and discarded, so a null there throws
            // NullPointerException before any drawing call.
            Composer composer = (Composer) composerArg;
            ((Integer) changed).intValue();
            // The range bounds are passed through unchecked, so nothing here stops rangeStart from
            // exceeding rangeEnd.
            this.defaults.d(this.state, this.modifier, this.enabled,
               this.colors, this.onValueChange, this.content, this.rangeStart, this.rangeEnd, composer,
               RecomposeScopeImplKt.a(this.changedFlags | 0x1)
            );
            break;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changed).intValue();
            this.defaults.e(this.state, this.modifier, this.enabled,
               this.colors, this.onValueChange, this.content, this.rangeStart, this.rangeEnd, composer,
               RecomposeScopeImplKt.a(this.changedFlags | 0x1)
            );
            break;
         }
      }
      return Unit.INSTANCE;
   }

}
