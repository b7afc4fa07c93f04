/*
 * Re-invokes one of two composables with the color, text style, content and change flags it
 * captured. Kind 0 calls ProvideContentColorTextStyleKt.a, and any other kind calls
 * TextFieldImplKt.b.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextComposable implements Function2 {
   public final int kind;
   public final long color;
   public final TextStyle textStyle;
   public final Function2 content;
   public final int changed;

   public StyledTextComposable(long color, TextStyle textStyle, Function2 content, int changed, int kind) {
      this.kind = kind;
      this.color = color;
      this.textStyle = textStyle;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // The Integer argument is only null-checked through getClass. The flags passed on come
            // from the stored changed with its low bit set; for example, 6 becomes 7 before
            // RecomposeScopeImplKt.a.
            int updated = RecomposeScopeImplKt.a(this.changed | 1);
            ProvideContentColorTextStyleKt.a(this.color, this.textStyle, this.content, composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int updated = RecomposeScopeImplKt.a(this.changed | 1);
            TextFieldImplKt.b(this.color, this.textStyle, this.content, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
