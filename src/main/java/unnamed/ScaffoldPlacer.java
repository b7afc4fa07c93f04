/*
 * Places the pieces of a scaffold layout in one pass, one list at a time: body, top bar, snackbar,
 * bottom bar, then action button. Every piece sits at horizontal offset 0 except the action
 * button, whose offset comes from fabPlacement.a. Vertical offsets for the lower pieces are
 * counted up from layoutHeight, and null Integer or FabPlacement fields count as 0.
 */
package unnamed;

import androidx.compose.material.FabPlacement;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaffoldPlacer implements Function1 {

    public final FabPlacement fabPlacement;

    public final Integer fabOffset;

    public final ArrayList bodyPlaceables;

    public final ArrayList topBarPlaceables;
    public final ArrayList snackbarPlaceables;

    public final ArrayList bottomBarPlaceables;
    public final ArrayList fabPlaceables;
    public final int topBarHeight;
    public final int layoutHeight;
    public final int snackbarOffset;
    public final Integer bottomBarHeight;

    public final Integer unusedOffset;

    /**
     * Arguments map in order to the body, top bar, snackbar, bottom bar and action button lists,
     * then topBarHeight, layoutHeight, snackbarOffset, bottomBarHeight, fabPlacement and
     * fabOffset.
     */
    public ScaffoldPlacer(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, int i, int i2, int i3, Integer num, FabPlacement fabPlacement, Integer num2) {
        this.bodyPlaceables = arrayList;
        this.topBarPlaceables = arrayList2;
        this.snackbarPlaceables = arrayList3;
        this.bottomBarPlaceables = arrayList4;
        this.fabPlaceables = arrayList5;
        this.topBarHeight = i;
        this.layoutHeight = i2;
        this.snackbarOffset = i3;
        this.bottomBarHeight = num;
        this.fabPlacement = fabPlacement;
        this.fabOffset = num2;
        this.unusedOffset = null;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        StaticProvidableCompositionLocal staticProvidableCompositionLocal = ScaffoldKt.a;
        ArrayList arrayList = this.bodyPlaceables;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // The body starts at vertical offset topBarHeight, just below the top bar, which is
            // placed at 0, 0 next.
            Placeable.PlacementScope.m(placementScope, (Placeable) arrayList.get(i), 0, this.topBarHeight);
        }
        ArrayList arrayList2 = this.topBarPlaceables;
        int size2 = arrayList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            Placeable.PlacementScope.m(placementScope, (Placeable) arrayList2.get(i2), 0, 0);
        }
        ArrayList arrayList3 = this.snackbarPlaceables;
        int size3 = arrayList3.size();
        for (int i3 = 0; i3 < size3; i3++) {
            // Example: layoutHeight 800 and snackbarOffset 120 place each snackbar at 680.
            Placeable.PlacementScope.m(placementScope, (Placeable) arrayList3.get(i3), 0, this.layoutHeight - this.snackbarOffset);
        }
        int i4 = this.layoutHeight;
        ArrayList arrayList4 = this.bottomBarPlaceables;
        int size4 = arrayList4.size();
        for (int i5 = 0; i5 < size4; i5++) {
            Placeable placeable = (Placeable) arrayList4.get(i5);
            Integer num = this.bottomBarHeight;
            // A null bottomBarHeight puts the bottom bar at layoutHeight itself.
            Placeable.PlacementScope.m(placementScope, placeable, 0, i4 - (num != null ? num.intValue() : 0));
        }
        ArrayList arrayList5 = this.fabPlaceables;
        int size5 = arrayList5.size();
        for (int i6 = 0; i6 < size5; i6++) {
            Placeable placeable2 = (Placeable) arrayList5.get(i6);
            FabPlacement fabPlacement = this.fabPlacement;
            // A null fabPlacement gives horizontal 0, and a null fabOffset gives vertical
            // layoutHeight, the same as for the bottom bar.
            int i7 = fabPlacement != null ? fabPlacement.a : 0;
            Integer num2 = this.fabOffset;
            Placeable.PlacementScope.m(placementScope, placeable2, i7, i4 - (num2 != null ? num2.intValue() : 0));
        }
        return Unit.INSTANCE;
    }
}
