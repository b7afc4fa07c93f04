/*
 * Per-placeable callback for flow layout overflow handling, in which both modes run identical
 * steps. It asks the measure policy's f and i methods for two values of the placeable, or uses 0
 * for each when the placeable is null. It packs them into an IntIntPair, calls getClass on the
 * overflow state and returns Unit.
 */
package unnamed;

import androidx.collection.IntIntPair;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowLineOverflowLambda implements Function1 {
    public final FlowLayoutOverflowState overflowState;
    public final FlowLineMeasurePolicy measurePolicy;
    public final int mode;

    public FlowLineOverflowLambda(FlowLayoutOverflowState flowLayoutOverflowState, FlowLineMeasurePolicy flowLineMeasurePolicy, int mode) {
        this.mode = mode;
        this.overflowState = flowLayoutOverflowState;
        this.measurePolicy = flowLineMeasurePolicy;
    }

    @Override
    public final Object invoke(Object placeableArg) {
        // The cast accepts null, and both branches below handle that case explicitly.
        Placeable placeable = (Placeable) placeableArg;
        switch (this.mode) {
            case 0: {
                // mainSize starts at 0 and crossSize is set on both paths, so a null placeable
                // yields the pair (0, 0).
                int mainSize = 0;
                int crossSize;
                if (placeable != null) {
                    mainSize = this.measurePolicy.f(placeable);
                    crossSize = this.measurePolicy.i(placeable);
                } else {
                    crossSize = 0;
                }
                // The size pair is built but not kept; only the state's null check remains.
                new IntIntPair(IntIntPair.a(mainSize, crossSize));
                this.overflowState.getClass();
                return Unit.INSTANCE;
            }
            default: {
                // This branch repeats mode 0 step for step, so the mode value does not change the
                // outcome.
                int mainSize = 0;
                int crossSize;
                if (placeable != null) {
                    mainSize = this.measurePolicy.f(placeable);
                    crossSize = this.measurePolicy.i(placeable);
                } else {
                    crossSize = 0;
                }
                new IntIntPair(IntIntPair.a(mainSize, crossSize));
                this.overflowState.getClass();
                return Unit.INSTANCE;
            }
        }
    }

}
