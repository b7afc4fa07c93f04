/*
 * A placement lambda that puts one required Placeable and up to two optional ones into the given
 * PlacementScope, at offsets captured at construction. Main always sits at x 0; second and third
 * are skipped when null.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesPlacer implements Function1 {
   public final Placeable main;
   public final int mainY;
   public final Placeable second;
   public final int secondX;
   public final int secondY;
   public final Placeable third;
   public final int thirdX;
   public final int thirdY;

   public PlaceablesPlacer(Placeable main, int mainY, Placeable second, int secondX, int secondY, Placeable third, int thirdX, int thirdY) {
      this.main = main;
      this.mainY = mainY;
      this.second = second;
      this.secondX = secondX;
      this.secondY = secondY;
      this.third = third;
      this.thirdX = thirdX;
      this.thirdY = thirdY;
   }

   @Override
   public final Object invoke(Object arg) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
      // Main is placed first and is not null-checked like the other two, so it must never be null.
      Placeable.PlacementScope.r(scope, this.main, 0, this.mainY);
      Placeable placeable = this.second;
      if (placeable != null) {
         Placeable.PlacementScope.r(scope, placeable, this.secondX, this.secondY);
      }

      placeable = this.third;
      if (placeable != null) {
         Placeable.PlacementScope.r(scope, placeable, this.thirdX, this.thirdY);
      }

      return Unit.INSTANCE;
   }
}
