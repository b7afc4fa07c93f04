/*
 * Places the children of a circular layout inside a placement scope. An optional background goes
 * at the origin, each item goes on a circle, and an optional center placeable is placed last. Item
 * i sits at the angle angleStep times i, counted from the top, at the given radius from the point
 * given by half of Constraints.i and Constraints.h.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class RadialLayoutPlacement implements Function1 {

    public final float radius;
    public final float angleStep;
    public final Placeable background;
    public final ArrayList items;
    public final Placeable center;
    public final long constraints;

    public RadialLayoutPlacement(Placeable placeable, ArrayList arrayList, Placeable centerPlaceable, long constraints, float radius, float angleStep) {
        this.background = placeable;
        this.items = arrayList;
        this.center = centerPlaceable;
        this.constraints = constraints;
        this.radius = radius;
        this.angleStep = angleStep;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable placeable = this.background;
        if (placeable != null) {
            Placeable.PlacementScope.m(placementScope, placeable, 0, 0);
        }
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Placeable item = (Placeable) arrayList.get(i);
            long bounds = this.constraints;
            // The half-values of the constraints, less half of item.a and item.b, give the spot
            // the item would take at the middle; the angle then moves it out from there.
            int left = Constraints.i(bounds) / 2 - item.a / 2;
            int top = Constraints.h(bounds) / 2 - item.b / 2;
            double distance = this.radius;
            // angles start at the top of the circle
            double angle = this.angleStep * i - 1.5707963267948966d;
            double cos = Math.cos(angle) * distance;
            double sin = (Math.sin(angle) * distance) + top;
            // Both coordinates are rounded to the nearest int: with radius 100 and angle 0, x is
            // left plus 100 and y is top.
            Placeable.PlacementScope.m(placementScope, item, MathKt.roundToInt(cos + left), MathKt.roundToInt(sin));
        }
        // The center placeable is placed after every item, so with equal z-order it draws above
        // them.
        Placeable centered = this.center;
        if (centered != null) {
            long bounds = this.constraints;
            Placeable.PlacementScope.m(placementScope, centered, (Constraints.i(bounds) - centered.a) / 2, (Constraints.h(bounds) - centered.b) / 2);
        }
        return Unit.INSTANCE;
    }
}
