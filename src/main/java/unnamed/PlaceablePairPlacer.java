/*
 * Places three placeables when invoked with a PlacementScope, using only sizes and offsets
 * captured at construction. The track always goes at (trackX, startY). The label and value follow
 * one of two arrangements, chosen by vertical: stacked in the free height, or centred one after
 * another below the track.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the track and, depending on the orientation, the label and value either beside it
 * (vertically centred in the free space) or below it (horizontally centred).
 */
public final class PlaceablePairPlacer implements Function1 {
   public final boolean vertical;
   public final int topPadding;
   public final Placeable labelPlaceable;
   public final int gap;
   public final Placeable valuePlaceable;
   public final int spacing;
   public final int totalHeight;
   public final int threshold;
   public final MeasureScope measureScope;
   public final Placeable trackPlaceable;
   public final int trackX;
   public final int startX;
   public final int startY;
   public final int width;

   public PlaceablePairPlacer(boolean vertical, int topPadding, 
                  Placeable labelPlaceable, int gap,
                  Placeable valuePlaceable, int spacing, 
                  int totalHeight, int threshold,
                  MeasureScope measureScope, Placeable trackPlaceable, 
                  int trackX, int startX,
                  int startY, int width) {
      this.vertical = vertical;
      this.topPadding = topPadding;
      this.labelPlaceable = labelPlaceable;
      this.gap = gap;
      this.valuePlaceable = valuePlaceable;
      this.spacing = spacing;
      this.totalHeight = totalHeight;
      this.threshold = threshold;
      this.measureScope = measureScope;
      this.trackPlaceable = trackPlaceable;
      this.trackX = trackX;
      this.startX = startX;
      this.startY = startY;
      this.width = width;
   }

   @Override
   public final Object invoke(
      Object scopeArg
   ) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
      if (this.vertical) {
         // Sums everything stacked in the vertical arrangement: with label b 30, topPadding 10,
         // gap 8, value b 20 and spacing 12, the sum is 80.
         int totalLabelHeight = labelPlaceable.b + this.topPadding + this.gap + valuePlaceable.b + this.spacing;

         // This is negative when the content exceeds totalHeight, which moves both placeables up.
         // The division by 2 later rounds toward zero, so an extraSpace of -5 contributes -2.
         int extraSpace = this.totalHeight - totalLabelHeight;
         // This applies only once totalHeight reaches threshold; below it, the value is not pulled
         // up.
         int snappedExtra = this.totalHeight >= this.threshold ? this.measureScope.F1(16.0f) : 0;
         Placeable.PlacementScope.m(scope, this.trackPlaceable, this.trackX, this.startY);
         int labelY = this.topPadding + extraSpace / 2;
         scope.j(labelPlaceable, this.startX, labelY, 0.0f);
         // Half the extra space is added here a second time. Continuing the example with
         // totalHeight 200, extraSpace is 120, labelY is 70, and valueY is 70 + 30 + 8 + 60 = 168,
         // minus snappedExtra.
         int valueY = labelY + labelPlaceable.b + this.gap - snappedExtra + extraSpace / 2;
         scope.j(valuePlaceable, this.startX, valueY, 0.0f);
      } else {
         Placeable.PlacementScope.m(scope, this.trackPlaceable, this.trackX, this.startY);
         // A width of 300 and a label a of 100 give x 100; when the difference is odd, the
         // remainder is dropped.
         int labelX = (this.width - labelPlaceable.a) / 2;
         int labelYY = this.startY + this.trackPlaceable.b;
         scope.j(labelPlaceable, labelX, labelYY, 0.0f);
         int valueX = (this.width - valuePlaceable.a) / 2;
         // The value sits directly under the label, with no gap added in this arrangement.
         int valueYY = labelYY + labelPlaceable.b;
         scope.j(valuePlaceable, valueX, valueYY, 0.0f);
      }
      return Unit.INSTANCE;
   }

}
