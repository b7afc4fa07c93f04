/*
 * Places up to two Placeables for a tab. With both present, the first's y comes from layoutHeight,
 * secondOffset and a spacing in pixels, and the second goes at that y minus a shift built from its
 * b, TabKt.e and firstOffset; each x is (layoutWidth - the placeable's a) / 2. With only one
 * present, it goes at x 0 and y (layoutHeight - its b) / 2; with neither, nothing is placed.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabPlacementBlock implements Function1 {
    public final int layoutWidth;
    public final Placeable firstPlaceable;
    public final Placeable secondPlaceable;
    public final Integer firstOffset;
    public final Integer secondOffset;
    public final MeasureScope measureScope;
    public final int layoutHeight;

    public TabPlacementBlock(Placeable placeable, Placeable placeable2, MeasureScope measureScope, int layoutWidth, int layoutHeight, Integer firstOffset, Integer secondOffset) {
        this.firstPlaceable = placeable;
        this.secondPlaceable = placeable2;
        this.measureScope = measureScope;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable placeable = this.firstPlaceable;
        Placeable placeable2 = this.secondPlaceable;
        int height = this.layoutHeight;
        // When both placeables exist, both offsets are required; getClass() on a null one throws
        // NullPointerException.
        if (placeable != null && placeable2 != null) {
            Integer num = this.firstOffset;
            num.getClass();
            int intValue = num.intValue();
            Integer num2 = this.secondOffset;
            num2.getClass();
            int intValue2 = num2.intValue();
            // TabKt.d is used when the two offsets differ and TabKt.c when they are equal; only
            // bottomSpacing depends on this choice.
            float f = intValue != intValue2 ? TabKt.d : TabKt.c;
            MeasureScope measureScope = this.measureScope;
            int bottomSpacing = measureScope.F1(f) + measureScope.F1(PrimaryNavigationTabTokens.b);
            // E.g. placeable2.b 20, z1(TabKt.e) 4 and firstOffset 12 give an upperShift of 12.
            int upperShift = (placeable2.b + measureScope.z1(TabKt.e)) - intValue;
            int firstX = (this.layoutWidth - placeable.a) / 2;
            // E.g. layoutHeight 64, secondOffset 20 and bottomSpacing 10 give firstY 34, so with
            // upperShift 12 the second placeable goes at y 22.
            int firstY = (height - intValue2) - bottomSpacing;
            Placeable.PlacementScope.r(placementScope, placeable, firstX, firstY);
            // Integer division truncates: layoutWidth 101 and a 40 give x 30.
            Placeable.PlacementScope.r(placementScope, placeable2, (this.layoutWidth - placeable2.a) / 2, firstY - upperShift);
        } else if (placeable != null) {
            float defaultPadding = TabKt.a;
            Placeable.PlacementScope.r(placementScope, placeable, 0, (height - placeable.b) / 2);
        } else if (placeable2 != null) {
            float defaultPadding = TabKt.a;
            Placeable.PlacementScope.r(placementScope, placeable2, 0, (height - placeable2.b) / 2);
        }
        return Unit.INSTANCE;
    }
}
