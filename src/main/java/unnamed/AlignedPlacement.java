/*
 * Places one measured Placeable along a single axis relative to an alignment line, inside a
 * placement block that receives a Placeable.PlacementScope. For a horizontal line the child stays
 * at x 0 and only y is chosen. For any other line it stays at y 0 and only x is chosen. The chosen
 * coordinate is either paddingBefore from the start or pushed to the far edge, depending on
 * Dp.b(before, NaN).
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignedPlacement implements Function1 {
    public final AlignmentLine alignmentLine;
    public final float before;
    public final int paddingBefore;
    public final int width;
    public final int paddingAfter;
    public final Placeable placeable;
    public final int height;

    public AlignedPlacement(AlignmentLine alignmentLine, float f, int i, int i2, int i3, Placeable placeable, int i4) {
        this.alignmentLine = alignmentLine;
        this.before = f;
        this.paddingBefore = i;
        this.width = i2;
        this.paddingAfter = i3;
        this.placeable = placeable;
        this.height = i4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        boolean horizontal = this.alignmentLine instanceof HorizontalAlignmentLine;
        float before = this.before;
        int paddingBefore = this.paddingBefore;
        int paddingAfter = this.paddingAfter;
        Placeable placeable = this.placeable;
        // In the vertical case, when Dp.b(before, NaN) holds, x is measured back from the far
        // edge; e.g. width 200, paddingAfter 16 and placeable.a 50 give x 134, otherwise x is
        // paddingBefore.
        int x = horizontal ? 0 : !Dp.b(before, Float.NaN) ? paddingBefore : this.width - paddingAfter - placeable.a;
        int y = paddingBefore;
        if (!horizontal) {
            y = 0;
        } else if (Dp.b(before, Float.NaN)) {
            y = this.height - paddingAfter - placeable.b;
        }
        Placeable.PlacementScope.r(placementScope, placeable, x, y);
        return Unit.INSTANCE;
    }
}
