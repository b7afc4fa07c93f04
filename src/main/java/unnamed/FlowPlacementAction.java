/*
 * Places one line of a flow layout. invoke walks the placeables from startPlaceableIndex up to,
 * but not including, currentEndIndex. Each one goes to PlacementScope.m with two values: one from
 * the policy's n plus a line offset, and one from crossAxisPositions. The policy's o() decides
 * which of the two values is passed first.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowPlacementAction implements Function1 {
    public final int crossAxisOffset;
    public final int[] crossAxisPositions;
    public final int currentEndIndex;
    public final FlowLineMeasurePolicy layoutDirection;
    public final Placeable[] mainAxisLayoutSize;
    public final LayoutDirection mainAxisMax;
    public final int mainAxisMaxPx;
    public final int mainAxisSpacingPx;
    public final int[] mainAxisStartIndex;
    public final int startPlaceableIndex;

    public FlowPlacementAction(int[] iArr, int i, int i2, int i3, Placeable[] placeableArr, FlowLineMeasurePolicy flowLineMeasurePolicy, int i4, LayoutDirection layoutDirection, int i5, int[] iArr2) {
        this.mainAxisStartIndex = iArr;
        this.crossAxisOffset = i;
        this.startPlaceableIndex = i2;
        this.currentEndIndex = i3;
        this.mainAxisLayoutSize = placeableArr;
        this.layoutDirection = flowLineMeasurePolicy;
        this.mainAxisMaxPx = i4;
        this.mainAxisMax = layoutDirection;
        this.mainAxisSpacingPx = i5;
        this.crossAxisPositions = iArr2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        int[] iArr = this.mainAxisStartIndex;
        // The line offset is mainAxisStartIndex[crossAxisOffset], or 0 when that array is null.
        int i = iArr != null ? iArr[this.crossAxisOffset] : 0;
        int i2 = this.startPlaceableIndex;
        for (int i3 = i2; i3 < this.currentEndIndex; i3++) {
            Placeable placeable = this.mainAxisLayoutSize[i3];
            // getClass() throws NullPointerException here if the slot holds null.
            placeable.getClass();
            FlowLineMeasurePolicy flowLineMeasurePolicy = this.layoutDirection;
            int n = flowLineMeasurePolicy.n(this.mainAxisMaxPx, this.mainAxisSpacingPx, placeable, this.mainAxisMax) + i;
            boolean o = flowLineMeasurePolicy.o();
            // crossAxisPositions is indexed from the start of the range: with startPlaceableIndex
            // 3 and currentEndIndex 6 it is read at 0, 1 and 2, so it needs at least
            // currentEndIndex minus startPlaceableIndex entries.
            int[] positions = this.crossAxisPositions;
            if (o) {
                Placeable.PlacementScope.m(placementScope, placeable, positions[i3 - i2], n);
            } else {
                Placeable.PlacementScope.m(placementScope, placeable, n, positions[i3 - i2]);
            }
        }
        return Unit.INSTANCE;
    }
}
