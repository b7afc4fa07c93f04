/*
 * Captures the arguments of an OutlinedTextFieldDefaults call so the call can be replayed later as
 * a two-argument composable lambda. invoke forwards every stored value, the composer and the
 * adjusted flags to defaults.a in the order they were captured.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
   public final OutlinedTextFieldDefaults defaults;
   public final boolean enabled;
   public final boolean isError;
   public final InteractionSource interactionSource;
   public final Modifier modifier;
   public final TextFieldColors colors;
   public final Shape shape;
   public final float focusedThickness;
   public final float unfocusedThickness;
   /**
    * Holds the caller's change flags; invoke sets bit 0 on a copy before passing them on.
    */
   public final int changed;
   /**
    * Passed through unchanged as the last argument of defaults.a.
    */
   public final int defaultFlags;

   public OutlinedTextFieldContent(
      OutlinedTextFieldDefaults defaults, boolean enabled, boolean isError, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float focusedThickness, float unfocusedThickness, int changed, int defaultFlags
   ) {
      this.defaults = defaults;
      this.enabled = enabled;
      this.isError = isError;
      this.interactionSource = interactionSource;
      this.modifier = modifier;
      this.colors = colors;
      this.shape = shape;
      this.focusedThickness = focusedThickness;
      this.unfocusedThickness = unfocusedThickness;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Bit 0 is ORed in before conversion, so a changed of 0x30 becomes 0x31. The changedArg
      // supplied at invoke time is not used.
      int flags = RecomposeScopeImplKt.a(this.changed | 1);
      this.defaults.a(this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.focusedThickness, this.unfocusedThickness, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
