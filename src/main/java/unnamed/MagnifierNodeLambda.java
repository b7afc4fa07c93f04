/*
 * A Function0 over a MagnifierNode with three modes. Mode 0 calls z2 and returns Unit, and mode 1
 * wraps the node's packed C value in an Offset. Any other mode reads the LayoutCoordinates held in
 * A and returns W(0L) as an Offset.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierNodeLambda implements Function0 {
    public final int mode;
    public final MagnifierNode magnifierNode;

    public MagnifierNodeLambda(MagnifierNode magnifierNode, int i) {
        this.mode = i;
        this.magnifierNode = magnifierNode;
    }

    @Override
    public final Object invoke() {
        long position;
        switch (this.mode) {
            case 0:
                this.magnifierNode.z2();
                return Unit.INSTANCE;
            case 1:
                long center = this.magnifierNode.C;
                return new Offset(center);
            default:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.magnifierNode.A.getValue();
                // When A holds no coordinates, W is not called and the packed fallback below is
                // returned.
                if (layoutCoordinates != null) {
                    position = layoutCoordinates.W(0L);
                } else {
                    // Packed (NaN, NaN): an unspecified offset
                    position = 9205357640488583168L;
                }
                return new Offset(position);
        }
    }
}
