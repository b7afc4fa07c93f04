/*
 * Composable lambda that renders a pull-to-refresh indicator through PullToRefreshDefaults.a,
 * using a stored modifier, container color, content color and size.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshContent implements Function2 {
   public final PullToRefreshDefaults defaults;
   public final Modifier modifier;
   public final long containerColor;
   public final long contentColor;
   public final float size;

   public PullToRefreshContent(PullToRefreshDefaults defaults, Modifier modifier, long containerColor, long contentColor, float size, int changed) {
      this.defaults = defaults;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.size = size;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      PullToRefreshDefaults instance = PullToRefreshDefaults.a;
      // The flags derive from a fixed constant rather than changedArg, so every invocation passes
      // the same flags. The call goes to the defaults object captured in the constructor.
      int flags = RecomposeScopeImplKt.a(1572865);
      this.defaults.a(this.modifier, this.containerColor, this.contentColor, this.size, composer, flags);
      return Unit.INSTANCE;
   }
}
