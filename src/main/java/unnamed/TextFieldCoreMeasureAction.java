/*
 * Function over a placement scope, tied to a TextFieldCoreModifierNode and the measure scope of
 * one measure pass, with an action code choosing the branch in invoke.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class TextFieldCoreMeasureAction implements Function1 {
   /**
    * Picks the branch in invoke: 0 has its own case and any other value takes the default case.
    */
   public final int action;
   public final TextFieldCoreModifierNode node;
   public final MeasureScope measureScope;

   public TextFieldCoreMeasureAction(TextFieldCoreModifierNode node, int offset, Placeable placeable, MeasureScope measureScope, int action) {
      this.action = action;
      this.node = node;
      this.measureScope = measureScope;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      int action = this.action;
      TextFieldCoreModifierNode node = this.node;
      Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
      switch (action) {
         case 0:
            node.t.getClass();
            throw null;
         default:
            node.t.getClass();
            throw null;
      }
   }
}
