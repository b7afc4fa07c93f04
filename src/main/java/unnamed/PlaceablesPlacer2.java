/*
 * Places two measured children in a layout placement scope: first one at x 0 and a stored y, then
 * the other at a stored x and y.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesPlacer2 implements Function1 {
   public final Placeable first;
   public final int firstY;
   public final Placeable second;
   public final int secondX;
   public final int secondY;

   public PlaceablesPlacer2(Placeable first, int firstY, Placeable second, int secondX, int secondY) {
      this.first = first;
      this.firstY = firstY;
      this.second = second;
      this.secondX = secondX;
      this.secondY = secondY;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
      // The first child always sits at x 0, so only its y offset is stored. The second is placed
      // after it with both coordinates supplied.
      Placeable.PlacementScope.r(scope, this.first, 0, this.firstY);
      Placeable.PlacementScope.r(scope, this.second, this.secondX, this.secondY);
      return Unit.INSTANCE;
   }
}
