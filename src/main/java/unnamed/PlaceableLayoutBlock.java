/*
 * Places a single Placeable when invoked with a PlacementScope during layout, with type choosing
 * the placement call. Most types call the scope's r, m or w helper at position (0, 0). Type 4
 * places the Placeable at x = 0, mirrored for right-to-left layouts. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableLayoutBlock implements Function1 {

    /**
     * Values 0 through 15 have cases; any other value runs the default, which calls r like case 0.
     */
    public final int type;
    public final Placeable placeable;

    public PlaceableLayoutBlock(Placeable placeable, int i) {
        this.type = i;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Cases 0, 2, 9, 14 and the default call r; cases 1, 3, 5, 7, 8 and 10 to 13 and
                // 15 call m, all at (0, 0).
                Placeable.PlacementScope.r((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 2:
                Placeable.PlacementScope.r((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 3:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            // Both branches call i on the scope with the placeable, then place it through k0 with
            // x combined with field e by IntOffset.d.
            case 4:
                // in right-to-left layouts the x position is mirrored against the parent width
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // A left-to-right layout or a parent width of 0 keeps x at 0.
                if (placementScope.f() == LayoutDirection.Ltr || placementScope.g() == 0) {
                    placementScope.i(this.placeable);
                    this.placeable.k0(IntOffset.d(0L, this.placeable.e), 0.0f, null);
                } else {
                    // Example: right-to-left with parent width 300 and placeable width 100 gives x
                    // = 200, so the right edges line up; the long cast comes before the shift so
                    // the value lands in the high 32 bits.
                    long mirroredX = (long) (placementScope.g() - this.placeable.a) << 32;
                    placementScope.i(this.placeable);
                    this.placeable.k0(IntOffset.d(mirroredX, this.placeable.e), 0.0f, null);
                }
                return Unit.INSTANCE;
            case 5:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 6:
                // Unlike the others, case 6 calls w and passes null and 12 as extra arguments.
                Placeable.PlacementScope.w((Placeable.PlacementScope) obj, this.placeable, 0, 0, null, 12);
                return Unit.INSTANCE;
            case 7:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 8:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 9:
                Placeable.PlacementScope.r((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 10:
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 11:
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 12:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 13:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 14:
                Placeable.PlacementScope.r((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            case 15:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope.r((Placeable.PlacementScope) obj, this.placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
