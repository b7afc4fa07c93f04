/*
 * Function2 over a Composer and an int that calls the theme's SliderTrack again with the slider
 * state, the active and inactive colors and the changed flags captured at construction.
 */
package unnamed;

import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvelia.gif.theme.app.SliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContentLambda2 implements Function2 {
    public final SliderState sliderState;
    public final long activeColor;
    public final long inactiveColor;
    public final int changedFlags;

    public SliderContentLambda2(SliderState sliderState, long activeColor, long inactiveColor, int changedFlags) {
        this.sliderState = sliderState;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is set before updateChangedFlags. For example, stored flags 6 become 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SliderKt.SliderTrack(this.sliderState, this.activeColor, this.inactiveColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
