/*
 * Replays one of two SliderDefaults calls for a range slider from captured arguments: kind 0 calls
 * g and any other kind calls c, each with the same argument list.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderComposable implements Function2 {
   public final int kind;
   public final SliderDefaults defaults;
   public final RangeSliderState state;
   public final Modifier modifier;
   public final boolean enabled;
   public final SliderColors colors;
   public final Function2 content;
   public final Function3 thumbContent;
   public final float start;
   public final float end;
   public final int changedFlags;

   /**
    * track is kept as content and thumb as thumbContent; invoke passes content before
    * thumbContent, so swapping them here swaps what the slider receives.
    */
   public SliderComposable(SliderDefaults defaults, RangeSliderState state, Modifier modifier, boolean enabled, SliderColors colors, Function2 track, Function3 thumb, float start, float end, int changedFlags, int kind) {
	  super();
      this.kind = kind;
      this.defaults = defaults;
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.content = track;
      this.thumbContent = thumb;
      this.start = start;
      this.end = end;
      this.changedFlags = changedFlags;
   }
   
   @Override
   public final Object invoke(Object composer, Object changedInt) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int updatedChanged = this.changedFlags;
      // Only kind 0 reaches g; 1, 2 or any other value goes to c.
      switch (kind) {
      case 0 -> {
         Composer compose = (Composer)composer;
         ((Integer)changedInt).getClass();
         SliderDefaults defaultsInstance = SliderDefaults.INSTANCE;
         // The call goes through the captured defaults object, not SliderDefaults.INSTANCE.
         // changedFlags gets its lowest bit set first, so 4 becomes 5, while start and end are
         // forwarded as given.
         defaults.g(this.state, modifier, enabled, colors, content, thumbContent, start, end, compose, RecomposeScopeImplKt.a(updatedChanged | 1));
         return unit;
      }
      default -> {
         Composer compose = (Composer)composer;
         ((Integer)changedInt).getClass();
         SliderDefaults defaultsInstance = SliderDefaults.INSTANCE;
    	  defaults.c(this.state, modifier, enabled, colors, content, thumbContent, start, end, compose, RecomposeScopeImplKt.a(updatedChanged | 1));
         return unit;
      }}
   }
}
