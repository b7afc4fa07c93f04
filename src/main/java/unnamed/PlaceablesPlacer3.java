/*
 * Placement lambda for Compose layouts that receives the PlacementScope and uses a list fixed at
 * construction. Mode 0 places every item at the origin with r. Mode 1 lays items out left to
 * right, mode 2 places each measured pager page's placeables at their stored offsets, and any
 * other mode places every item at the origin with m. Items are placed in list order.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.pager.MeasuredPage;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesPlacer3 implements Function1 {
    public final int mode;
    /**
     * Holds Placeable objects in modes 0, 1 and the default, and MeasuredPage objects in mode 2.
     */
    public final ArrayList placeables;

    public PlaceablesPlacer3(int mode, ArrayList placeables) {
        this.mode = mode;
        this.placeables = placeables;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.placeables;
        switch (mode) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Placeable.PlacementScope.r(placementScope, (Placeable) arrayList.get(i), 0, 0);
                }
                return unit;
            case 1:
                Placeable.PlacementScope rowScope = (Placeable.PlacementScope) obj;
                int rowSize = arrayList.size();
                int x = 0;
                for (int i = 0; i < rowSize; i++) {
                    Placeable placeable = (Placeable) arrayList.get(i);
                    Placeable.PlacementScope.r(rowScope, placeable, x, 0);
                    // x grows by each placeable's a, so items with a values of 10, 20 and 5 land
                    // at x 0, 10 and 30.
                    x += placeable.a;
                }
                return unit;
            case 2:
                Placeable.PlacementScope pageScope = (Placeable.PlacementScope) obj;
                int pageCount = arrayList.size();
                for (int i = 0; i < pageCount; i++) {
                    MeasuredPage measuredPage = (MeasuredPage) arrayList.get(i);
                    List list = measuredPage.b;
                    boolean alternatePlacement = measuredPage.g;
                    // A k of Integer.MIN_VALUE means the page has no position yet, and the library
                    // check is triggered with that message.
                    if (measuredPage.k == Integer.MIN_VALUE) {
                        InlineClassHelperKt.a("position() should be called first");
                    }
                    int placeableCount = list.size();
                    for (int j = 0; j < placeableCount; j++) {
                        Placeable pagePlaceable = (Placeable) list.get(j);
                        int[] offsets = measuredPage.i;
                        // Offsets are stored as (x, y) pairs and packed into one long
                        int offsetIndex = j * 2;
                        // Masking y with 4294967295 stops a negative y from sign-extending into
                        // the x half: x 3 and y −1 pack to 0x00000003FFFFFFFF. IntOffset.d then
                        // combines the packed value with the page's c.
                        long offset = IntOffset.d((((long) offsets[offsetIndex]) << 32) | (offsets[offsetIndex + 1] & 4294967295L), measuredPage.c);
                        // The page's g flag chooses B over t for all of that page's placeables.
                        if (alternatePlacement) {
                            Placeable.PlacementScope.B(pageScope, pagePlaceable, offset);
                        } else {
                            Placeable.PlacementScope.t(pageScope, pagePlaceable, offset);
                        }
                    }
                }
                return unit;
            default:
                Placeable.PlacementScope defaultScope = (Placeable.PlacementScope) obj;
                int defaultSize = arrayList.size();
                for (int i = 0; i < defaultSize; i++) {
                    Placeable.PlacementScope.m(defaultScope, (Placeable) arrayList.get(i), 0, 0);
                }
                return unit;
        }
    }
}
