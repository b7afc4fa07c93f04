/*
 * Composable lambda that draws a simple progress bar from a stored progress value, modifier and
 * color whenever it is invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvelia.gif.theme.app.Md2HorizontalProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Md2ProgressBarContent implements Function2 {
   public final float progress;
   public final Modifier modifier;
   public final long color;

   public Md2ProgressBarContent(float progress, Modifier modifier, long color, int changed) {
      this.progress = progress;
      this.modifier = modifier;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The flags come from the constant 49 rather than changedArg. SimpleProgressBar takes them
      // second, before color, composer and modifier.
      int flags = RecomposeScopeImplKt.a(49);
      Md2HorizontalProgressBarKt.SimpleProgressBar(this.progress, flags, this.color, composer, modifier);
      return Unit.INSTANCE;
   }
}
