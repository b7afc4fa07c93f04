/*
 * Returns a no-argument callback that sets the captured AnimationState's field f to false and
 * returns Unit. The mode value only picks a switch branch, and both branches run the same code.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationResetAction implements Function0 {
    public final int mode;
    public final AnimationState state;

    public AnimationResetAction(int mode, AnimationState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AnimationState state = this.state;
        // Any mode value, including 0, ends with f set to false. Calling it more than once changes
        // nothing further.
        switch (mode) {
            case 0:
                state.f = false;
                return unit;
            default:
                state.f = false;
                return unit;
        }
    }
}
