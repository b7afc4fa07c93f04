/*
 * Placement lambda that puts up to two placeables into the given PlacementScope. Each goes through
 * PlacementScope.m with 0 and its own stored offset. A null placeable is skipped, so either one
 * may be absent, and the first is placed before the second.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablePairPlacer2 implements Function1 {
    public final Placeable firstPlaceable;
    public final int firstOffset;
    public final Placeable secondPlaceable;
    public final int secondOffset;

    public PlaceablePairPlacer2(Placeable firstPlaceable, int firstOffset, Placeable secondPlaceable, int secondOffset) {
        this.firstPlaceable = firstPlaceable;
        this.firstOffset = firstOffset;
        this.secondPlaceable = secondPlaceable;
        this.secondOffset = secondOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable placeable = this.firstPlaceable;
        // The null checks let the caller leave either slot empty without supplying a placeable.
        if (placeable != null) {
            Placeable.PlacementScope.m(placementScope, placeable, 0, this.firstOffset);
        }
        Placeable otherPlaceable = this.secondPlaceable;
        if (otherPlaceable != null) {
            Placeable.PlacementScope.m(placementScope, otherPlaceable, 0, this.secondOffset);
        }
        return Unit.INSTANCE;
    }
}
