/*
 * Placement block that places the captured Placeable at the origin of the given PlacementScope. It
 * attaches a DispatchLambda built from the captured x and y offsets and shape. The offsets are not
 * added to the position but are handed to that lambda.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacedShapedItem implements Function1 {
    public final float $offsetX;
    public final float $offsetY;
    public final Placeable $placeable;
    public final Shape $shape;

    public PlacedShapedItem(Placeable placeable, float f, float f2, Shape shape) {
        this.$placeable = placeable;
        this.$offsetX = f;
        this.$offsetY = f2;
        this.$shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.a;
        // A new DispatchLambda is allocated on every placement pass.
        DispatchLambda dispatchLambda = new DispatchLambda(this.$offsetX, this.$offsetY, this.$shape);
        // The position stays at (0, 0) whatever the offsets are.
        Placeable.PlacementScope.w(placementScope, this.$placeable, 0, 0, dispatchLambda, 4);
        return Unit.INSTANCE;
    }
}
