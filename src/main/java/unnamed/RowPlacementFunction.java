/*
 * Places each measured child of a row. Main-axis positions come precomputed in an array indexed
 * like the placeables. The cross-axis offset comes from the child's own alignment when its
 * RowColumnParentData carries one, and from the policy's b otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacementFunction implements Function1 {
    /**
     * Must not be longer than mainAxisPositions, since the child at index i reads
     * mainAxisPositions[i].
     */
    public final Placeable[] placeables;
    public final RowMeasurePolicy policy;
    public final int crossAxisSize;
    public final int alignmentLineOffset;
    public final int[] mainAxisPositions;

    public RowPlacementFunction(Placeable[] placeableArr, RowMeasurePolicy rowMeasurePolicy, int i, int i2, int[] iArr) {
        this.placeables = placeableArr;
        this.policy = rowMeasurePolicy;
        this.crossAxisSize = i;
        this.alignmentLineOffset = i2;
        this.mainAxisPositions = iArr;
    }

    @Override
    public final Object invoke(Object obj) {
        int a;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable[] placeableArr = this.placeables;
        int i2 = 0;
        for (Placeable placeable : placeableArr) {
            int i3 = i2 + 1;
            // Throws NullPointerException for a null element before its parent data is read.
            placeable.getClass();
            Object i4 = placeable.i();
            RowColumnParentData rowColumnParentData = null;
            if (i4 instanceof RowColumnParentData) {
                rowColumnParentData = (RowColumnParentData) i4;
            }
            CrossAxisAlignment crossAxisAlignment = rowColumnParentData != null ? rowColumnParentData.c : null;
            int i5 = this.crossAxisSize;
            // The child's own alignment gets the cross size, the alignment line offset and a fixed
            // Ltr direction. Without one, policy.b.a gets the child's b and the cross size.
            if (crossAxisAlignment != null) {
                a = crossAxisAlignment.a(i5, this.alignmentLineOffset, placeable, LayoutDirection.Ltr);
            } else {
                a = this.policy.b.a(placeable.b, i5);
            }
            Placeable.PlacementScope.m(placementScope, placeable, this.mainAxisPositions[i2], a);
            i2 = i3;
        }
        return Unit.INSTANCE;
    }
}
