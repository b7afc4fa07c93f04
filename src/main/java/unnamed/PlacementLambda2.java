/*
 * Places one Placeable within a PlacementScope, with the branch fixed by a variant number given at
 * construction. Variants 1 and 2 pass half of horizontal minus placeable.a and half of vertical
 * minus placeable.b, each converted by MathKt.b. Variant 3 passes horizontal and vertical to
 * PlacementScope.r. Every other variant passes them straight to PlacementScope.m.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlacementLambda2 implements Function1 {
    public final int variant;

    public final int horizontal;

    public final Placeable placeable;
    public final int vertical;

    public PlacementLambda2(int i, Placeable placeable, int i2, int i3) {
        this.variant = i3;
        this.horizontal = i;
        this.placeable = placeable;
        this.vertical = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.vertical;
        int i3 = this.horizontal;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                Placeable.PlacementScope.m(placementScope, placeable, i3, i2);
                return unit;
            case 1:
                // Example: horizontal 100 and placeable.a 40 give (100 - 40) / 2 = 30.0 as the
                // float handed to MathKt.b. A placeable larger than the space gives a negative
                // value.
                Placeable.PlacementScope.m(placementScope, placeable, MathKt.b(((float) (i3 - placeable.a)) / 2.0f), MathKt.b(((float) (i2 - placeable.b)) / 2.0f));
                return unit;
            case 2:
                Placeable.PlacementScope.m(placementScope, placeable, MathKt.b(((float) (i3 - placeable.a)) / 2.0f), MathKt.b(((float) (i2 - placeable.b)) / 2.0f));
                return unit;
            case 3:
                WindowInsets windowInsets = NavigationRailKt.a;
                Placeable.PlacementScope.r(placementScope, placeable, i3, i2);
                return unit;
            default:
                Placeable.PlacementScope.m(placementScope, placeable, i3, i2);
                return unit;
        }
    }

    /**
     * This sets the same fields as the first constructor, with placeable first; the variant is
     * again the last argument.
     */
    public PlacementLambda2(Placeable placeable, int i, int i2, int i3) {
        this.variant = i3;
        this.placeable = placeable;
        this.horizontal = i;
        this.vertical = i2;
    }
}
