/*
 * Holds a divider's modifier, thickness, color and flags so they can be passed on later, when only
 * a Composer is supplied. Each invocation forwards the stored values to DividerKt.a together with
 * RecomposeScopeImplKt.a(1).
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerComposable implements Function2 {
   public final Modifier modifier;
   public final float thickness;
   public final long color;
   public final int flags;

   /**
    * The fourth argument is accepted but not stored.
    */
   public DividerComposable(Modifier modifier, float thickness, 
                  long color, int _unused, int flags) {
      this.modifier = modifier;
      this.thickness = thickness;
      this.color = color;
      this.flags = flags;
   }

   @Override
   public final Object invoke(
      Object composerArg,
      Object changed
   ) {
      // The changed argument is unboxed and discarded, so a null there throws
      // NullPointerException.
      Composer composer = (Composer) composerArg;
      ((Integer) changed).intValue();
      DividerKt.a(modifier, thickness, color, composer, RecomposeScopeImplKt.a(1), flags);
      return Unit.INSTANCE;
   }
}
