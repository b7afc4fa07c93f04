/*
 * A three-argument composable lambda that takes a SliderState, a Composer and changed flags, and
 * draws SliderKt.SliderTrack with the fixed active and inactive colors it was built with.
 */
package unnamed;

import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import com.garvelia.gif.theme.app.SliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SliderColorLambda implements Function3 {
    public final long activeColor;
    public final long inactiveColor;

    public SliderColorLambda(long activeColor, long inactiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        SliderState state = (SliderState) obj;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // When bits 1-2 are both clear, bit 3 chooses whether J or l tests the state, and the
        // result sets bit 2 (4) or bit 1 (2).
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.J(state) : composer.l(state)) ? 4 : 2;
        }
        if (composer.B(intValue & 1, (intValue & 0x13) != 18)) {
            // Only bits 1-3 of the flags (mask 0xe) are forwarded, with 8 added.
            SliderKt.SliderTrack(state, this.activeColor, this.inactiveColor, composer, 8 | intValue & 0xe);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
