/*
 * Places three children in a layout's placement block. The first entry of the list goes at the
 * origin, and the second goes after it, offset by the first entry's a value in mode 0 or its b
 * value in other modes. The extra placeable is offset to the same point minus half of its own a or
 * b. For example, in mode 0, if the first entry's a is 100 and the placeable's a is 20, the second
 * entry sits at x 100 and the placeable at x 90.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesLayoutLambda implements Function1 {
    public final int mode;
    public final ArrayList placeables;
    public final Placeable placeable;

    public PlaceablesLayoutLambda(ArrayList arrayList, Placeable placeable, int mode) {
        this.mode = mode;
        this.placeables = arrayList;
        this.placeable = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Placeable placeable = this.placeable;
        // The list must hold at least two entries, or get(1) throws IndexOutOfBoundsException.
        ArrayList arrayList = this.placeables;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (this.mode) {
            case 0:
                Placeable.PlacementScope.m(placementScope, (Placeable) arrayList.get(0), 0, 0);
                placementScope.j((Placeable) arrayList.get(1), ((Placeable) arrayList.get(0)).a, 0, 0.0f);
                placementScope.j(placeable, ((Placeable) arrayList.get(0)).a - (placeable.a / 2), 0, 0.0f);
                return unit;
            default:
                Placeable.PlacementScope.m(placementScope, (Placeable) arrayList.get(0), 0, 0);
                placementScope.j((Placeable) arrayList.get(1), 0, ((Placeable) arrayList.get(0)).b, 0.0f);
                placementScope.j(placeable, 0, ((Placeable) arrayList.get(0)).b - (placeable.b / 2), 0.0f);
                return unit;
        }
    }
}
