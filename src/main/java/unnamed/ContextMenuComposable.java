/*
 * Adapts a context menu item call for the Compose runtime. It casts its boxed arguments, builds
 * change flags for each parameter, and forwards them with the fixed Modifier.Companion to
 * ContextMenuUiKt.c. When B returns false it calls u on the composer instead.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuComposable implements Function8 {
   @Override
   public final Object o(Object labelArg, Boolean enabledArg, Object colorsArg, Object function3Arg, Object function0Arg, Composer composer, Integer changedArg) {
      String label = (String) labelArg;
      boolean enabled = enabledArg;
      ContextMenuColors colors = (ContextMenuColors) colorsArg;
      Function3 function3 = (Function3) function3Arg;
      Function0 function0 = (Function0) function0Arg;
      int changed = changedArg;
      Modifier.Companion modifier = Modifier.Companion.a;
      // Compose change flags: each parameter occupies its own bit group
      int flags;
      // Each parameter has its own bit group in changed, starting at bit 1 for modifier, 4 for
      // label, 7 for enabled, 10 for colors, 13 for function3 and 16 for function0. A group the
      // caller already filled is kept. Only an empty group gets its low or high value from the
      // composer's answer; for example, a true answer for label adds 32 and a false one adds 16.
      if ((changed & 6) == 0) {
         flags = (composer.J(modifier) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      if ((changed & 0x30) == 0) {
         flags |= composer.J(label) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         flags |= composer.d(enabled) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         flags |= composer.J(colors) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         flags |= composer.l(function3) ? 16384 : 8192;
      }

      if ((changed & 0x30000) == 0) {
         flags |= composer.l(function0) ? 131072 : 65536;
      }

      // B receives bit 0 of the flags and whether the masked bits differ from 0x92492.
      if (composer.B(flags & 1, (0x92493 & flags) != 599186)) {
         // The flags are reordered to match the callee's parameter order. Shifting right by 3
         // moves label, enabled and colors from bits 4-12 down to 1-9. Shifting left by 9 moves
         // modifier bits 1-2 up to 10-11. The function3 and function0 groups stay where they are,
         // so a label bit of 32 arrives as 4.
         ContextMenuUiKt.c(
            label, enabled, colors, modifier, function3, function0, composer,
            flags & 0x70000 | (flags >> 3 & 0x3fe | flags << 9 & 0x1c00 | 0xe000 & flags)
         );
      } else {
         composer.u();
      }
      return Unit.INSTANCE;
   }
}
