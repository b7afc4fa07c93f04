/*
 * Placement block that puts one Placeable at an offset along a single axis. variant chooses the
 * axis, the sign and which PlacementScope method does the placing. Variants 0 and 1 pass the
 * negated offset to PlacementScope.m, on y and on x respectively. Variant 2 and any other variant
 * pass the offset unchanged as y to PlacementScope.r.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int offset;
    public final int variant;
    public final Placeable placeable;

    public PlacementLambda(int offset, int variant, Placeable placeable) {
        this.variant = variant;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int offset = this.offset;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (this.variant) {
            case 0: {
                Modifier modifier = AccessibilityUtilKt.a;
                // E.g. offset 8 places the child at (0, -8) here, at (-8, 0) in variant 1, and at
                // (0, 8) in the remaining variants.
                Placeable.PlacementScope.m(placementScope, placeable, 0, -offset);
                return unit;
            }
            case 1: {
                Modifier modifier = AccessibilityUtilKt.a;
                Placeable.PlacementScope.m(placementScope, placeable, -offset, 0);
                return unit;
            }
            case 2: {
                float elevation = BottomNavigationKt.a;
                Placeable.PlacementScope.r(placementScope, placeable, 0, offset);
                return unit;
            }
            default:
                Placeable.PlacementScope.r(placementScope, placeable, 0, offset);
                return unit;
        }
    }
}
