/*
 * Lays out rows of Placeables: for each row it builds an int array from every child's a value plus
 * spacing, has the Arrangement call fill xs from that array, totalSize and the layout direction,
 * and then places each child at its xs entry and the y value stored for that row.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Places each row's children horizontally by the arrangement, with spacing between
 *  children, at that row's y position. */
public final class FlowRowPlacement implements Function1 {
    /**
     * Each element is cast to a List of Placeable, and index r here must line up with index r of
     * yPositions.
     */
    public final ArrayList  rows;
    public final MeasureScope measureScope;
    public final float spacing;
    public final int   totalSize;
    public final ArrayList  yPositions;

    public FlowRowPlacement(ArrayList rows, MeasureScope measureScope, float spacing, int totalSize, ArrayList yPositions) {
        this.rows = rows; this.measureScope = measureScope; this.spacing = spacing; this.totalSize = totalSize; this.yPositions = yPositions;
    }

    @Override
    public Object invoke(Object p) {
        Placeable.PlacementScope ps = (Placeable.PlacementScope) p;
        for (int r = 0, rn = rows.size(); r < rn; r++) {
            List row = (List) rows.get(r);
            int n = row.size();
            int[] sizes = new int[n];
            for (int i = 0; i < n; i++) {
                int w = ((Placeable) row.get(i)).a;
                // With three children, the first two get scope.F1(spacing) added and the last
                // keeps its bare a value, so the sizes array sums to the row's a values plus two
                // gaps.
                if (i < row.size() - 1) w += measureScope.F1(spacing); // spacing between children only
                sizes[i] = w;
            }
            int[] xs = new int[n];
            Arrangement.b.c(measureScope, totalSize, sizes,
                    measureScope.getLayoutDirection(), xs);
            // The row's y is read from yPositions at the same index r, so a yPositions list
            // shorter than rows throws IndexOutOfBoundsException from ArrayList.get.
            for (int i = 0, m = row.size(); i < m; i++)
                Placeable.PlacementScope.m(ps, (Placeable) row.get(i), xs[i], ((Number) yPositions.get(r)).intValue());
        }
        return Unit.INSTANCE;
    }
}
