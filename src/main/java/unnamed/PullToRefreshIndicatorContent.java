/*
 * Measure callback that measures one child with the incoming constraints and returns the result of
 * MeasureScope.l1. That result is built from the child's Placeable values and a PlacedShapedItem,
 * which carries the placeable together with the captured size, offset and shape.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshIndicatorContent implements Function3 {
    public final float indicatorSize;
    public final float indicatorOffset;
    public final Shape shape;

    public PullToRefreshIndicatorContent(float indicatorSize, float indicatorOffset, Shape shape) {
        this.indicatorSize = indicatorSize;
        this.indicatorOffset = indicatorOffset;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object measureScope, Object measurable, Object constraints) {
        MeasureScope scope = (MeasureScope) measureScope;
        Measurable measurableItem = (Measurable) measurable;
        Constraints constraintsValue = (Constraints) constraints;
        PullToRefreshDefaults defaults = PullToRefreshDefaults.INSTANCE;
        // The child is measured with the incoming constraints' packed value passed through
        // unchanged.
        Placeable placeable = measurableItem.L(constraintsValue.a);
        // MeasureScope.l1 receives the placeable's a and b values plus the placement object, which
        // wraps this same placeable.
        return MeasureScope.l1(scope, placeable.a, placeable.b, new PlacedShapedItem(placeable, this.indicatorSize, this.indicatorOffset, this.shape));
    }
}
