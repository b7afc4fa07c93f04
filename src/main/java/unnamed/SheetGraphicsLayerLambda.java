/*
 * Builds a graphics-layer block for a sheet. On each call it reads two floats from the sheet
 * state, turns any shortfall of the first below the second into a scale factor, applies it through
 * p, and sets a pivot through G1. Both modes compute the same ratio; they differ only in whether
 * the ratio is used directly or inverted.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Scales the layer by how far the sheet is dragged past its target, anchored at the top centre.
 * Mode 0 applies the inverse scale.
 */
public final class SheetGraphicsLayerLambda implements Function1 {
   public final int mode;
   public final SheetState sheetState;

   public SheetGraphicsLayerLambda(SheetState sheetState, int mode) {
      this.mode = mode;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke(
      Object scopeArg
   ) {
      switch (this.mode) {
         case 0: {
            GraphicsLayerScope scope = (GraphicsLayerScope) scopeArg;
            float currentValue = this.sheetState.c.j.getFloatValue();
            float targetValue = this.sheetState.c.e().b();
            // This is zero whenever the current value is at or past the target, which makes the
            // scale exactly 1.
            float overshoot = currentValue < targetValue ? targetValue - currentValue : 0.0f;
            // The low 32 bits of the packed size hold the height.
            float scale = overshoot > 0.0f ? 1.0f / ((Float.intBitsToFloat((int) (scope.e() & 0xFFFFFFFFL)) + overshoot) / Float.intBitsToFloat((int) (0xFFFFFFFFL & scope.e()))) : 1.0f;
            scope.p(scale);
            long pivot = TransformOriginKt.a(0.5f, 0.0f);
            scope.G1(pivot);
            break;
         }
         default: {
            GraphicsLayerScope scope = (GraphicsLayerScope) scopeArg;
            float currentValue = this.sheetState.c.j.getFloatValue();
            float targetValue = this.sheetState.c.e().b();
            float overshoot = currentValue < targetValue ? targetValue - currentValue : 0.0f;
            // With 800 in the low bits and an overshoot of 40, this gives 840 / 800 = 1.05, while
            // mode 0 uses 1 / 1.05, about 0.952.
            float scale = overshoot > 0.0f ? (Float.intBitsToFloat((int) (scope.e() & 0xFFFFFFFFL)) + overshoot) / Float.intBitsToFloat((int) (0xFFFFFFFFL & scope.e())) : 1.0f;
            scope.p(scale);
            long pivot = TransformOriginKt.a(0.5f, 0.0f);
            scope.G1(pivot);
            break;
         }
      }
      return Unit.INSTANCE;
   }

}
