/*
 * Turns one Compose State into a no-argument function whose result depends on kind. Kinds 0 and 1
 * return the state's Offset value as is. Any other kind returns whether the state's number is
 * above zero. A value of another type throws ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;

public final class SelectionMagnifierCondition implements Function0 {
    public final int kind;
    public final State sourceState;

    public SelectionMagnifierCondition(State state, int i) {
        this.kind = i;
        this.sourceState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        int i = this.kind;
        State state = this.sourceState;
        switch (i) {
            case 0:
                AnimationVector2D animationVector2D = SelectionMagnifierKt.a;
                Offset offset = (Offset) state.getValue();
                long packedValue = offset.a;
                return offset;
            case 1:
                AnimationVector2D animationVector2D2 = SelectionMagnifierKt.a;
                Offset offset2 = (Offset) state.getValue();
                long packedValue2 = offset2.a;
                return offset2;
            case 2:
                // The test is strictly greater: 0.0 gives false and 0.01 gives true. NaN also
                // gives false, since any comparison with NaN fails.
                z = ((Number) state.getValue()).floatValue() > 0.0f;
                break;
            default:
                z = ((Number) state.getValue()).floatValue() > 0.0f;
                break;
        }
        // Reached only by kinds 2 and up, because kinds 0 and 1 return inside their cases.
        return Boolean.valueOf(z);
    }
}
