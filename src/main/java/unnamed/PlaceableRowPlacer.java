/*
 * Placement lambda with two layouts picked by constructor. The Placeable-array constructor sets
 * mode 0 and places the children of a ColumnMeasurePolicy. The ArrayList constructor sets mode 1
 * and places the content of a SegmentedButtonContentMeasurePolicy. The fields items, policy and
 * offsets hold different types per mode and invoke casts them by mode, so each object must come
 * from the matching constructor. Both paths place children in list order through PlacementScope.m,
 * reading layout direction or F1 results from the stored MeasureScope.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableRowPlacer implements Function1 {
    public final int mode;
    /**
     * Placeable[] in mode 0; ArrayList of leading placeables in mode 1.
     */
    public final Object items;
    public final MeasureScope scope;
    /**
     * ColumnMeasurePolicy in mode 0; SegmentedButtonContentMeasurePolicy in mode 1.
     */
    public final Object policy;
    public final int width;
    /**
     * int[] of per-child offsets in mode 0; ArrayList of trailing placeables in mode 1.
     */
    public final Object offsets;
    public final int height;

    public PlaceableRowPlacer(Placeable[] placeables, ColumnMeasurePolicy columnMeasurePolicy, int width, int height, MeasureScope measureScope, int[] offsets) {
        this.mode = 0;
        this.items = placeables;
        this.policy = columnMeasurePolicy;
        this.width = width;
        this.height = height;
        this.scope = measureScope;
        this.offsets = offsets;
    }

    @Override
    public final Object invoke(Object obj) {
        int trailingIndex = 0;
        Unit unit = Unit.INSTANCE;
        int height = this.height;
        int width = this.width;
        MeasureScope measureScope = this.scope;
        switch (this.mode) {
            case 0:
                Placeable[] placeables = (Placeable[]) this.items;
                ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) this.policy;
                int[] offsets = (int[]) this.offsets;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int length = placeables.length;
                int placeableIndex = 0;
                int offsetIndex = 0;
                // offsetIndex advances in step with placeableIndex, so offsets needs at least as
                // many entries as there are placeables, or the lookup throws
                // ArrayIndexOutOfBoundsException.
                while (placeableIndex < length) {
                    Placeable placeable = placeables[placeableIndex];
                    RowColumnParentData rowColumnParentData = null;
                    int nextOffsetIndex = offsetIndex + 1;
                    placeable.getClass();
                    Object parentData = placeable.i();
                    // Parent data of any other type, or none, leaves rowColumnParentData null and
                    // selects the policy's fallback below.
                    if (parentData instanceof RowColumnParentData) {
                        rowColumnParentData = (RowColumnParentData) parentData;
                    }
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    CrossAxisAlignment crossAxisAlignment = rowColumnParentData != null ? rowColumnParentData.c : null;
                    // A child's own CrossAxisAlignment wins. Without one, the column policy's b
                    // field supplies the value from the placeable's a, width and layout direction.
                    // That value is the first position argument, and the child's offset is the
                    // second.
                    Placeable.PlacementScope.m(placementScope, placeable, crossAxisAlignment != null ? crossAxisAlignment.a(width, height, placeable, layoutDirection) : columnMeasurePolicy.b.a(placeable.a, width, layoutDirection), offsets[offsetIndex]);
                    placeableIndex++;
                    offsetIndex = nextOffsetIndex;
                }
                return unit;
            default:
                ArrayList leadingPlaceables = (ArrayList) this.items;
                SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy = (SegmentedButtonContentMeasurePolicy) this.policy;
                ArrayList trailingPlaceables = (ArrayList) this.offsets;
                Placeable.PlacementScope buttonPlacementScope = (Placeable.PlacementScope) obj;
                int size = leadingPlaceables.size();
                for (int leadingIndex = 0; leadingIndex < size; leadingIndex++) {
                    Placeable leadingPlaceable = (Placeable) leadingPlaceables.get(leadingIndex);
                    // Each leading child gets half of height minus its b, using integer division:
                    // height 40 with b 24 gives 8, and height 41 also gives 8.
                    Placeable.PlacementScope.m(buttonPlacementScope, leadingPlaceable, 0, (height - leadingPlaceable.b) / 2);
                }
                int iconSpace = measureScope.F1(SegmentedButtonDefaults.b) + measureScope.F1(8.0f);
                Animatable animatable = segmentedButtonContentMeasurePolicy.c;
                // The trailing start is F1 of SegmentedButtonDefaults.b plus F1 of 8, plus the
                // animatable's current value, or plus width when there is no Animatable. For
                // example, F1 results 18 and 8 with no Animatable and width 30 give 56.
                int contentStart = iconSpace + (animatable != null ? ((Number) animatable.d()).intValue() : width);
                int trailingSize = trailingPlaceables.size();
                while (trailingIndex < trailingSize) {
                    Placeable trailingPlaceable = (Placeable) trailingPlaceables.get(trailingIndex);
                    // Every trailing child shares the same start and gets the same half-leftover
                    // second argument as the leading ones.
                    Placeable.PlacementScope.m(buttonPlacementScope, trailingPlaceable, contentStart, (height - trailingPlaceable.b) / 2);
                    trailingIndex++;
                }
                return unit;
        }
    }

    public PlaceableRowPlacer(ArrayList leadingPlaceables, MeasureScope measureScope, SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy, int width, ArrayList trailingPlaceables, int height) {
        this.mode = 1;
        this.items = leadingPlaceables;
        this.scope = measureScope;
        this.policy = segmentedButtonContentMeasurePolicy;
        this.width = width;
        this.offsets = trailingPlaceables;
        this.height = height;
    }
}
