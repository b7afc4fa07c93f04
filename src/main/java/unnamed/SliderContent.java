/*
 * Captures the arguments of a slider track call on a SliderDefaults instance so that it can be run
 * again with a Composer. invoke calls f on the captured instance, not on the SliderDefaults.a
 * value read just before it. The two flag words are passed on separately as captured.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderContent implements Function2 {
    public final SliderDefaults sliderDefaults;
    public final SliderState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 drawStopIndicator;
    public final Function3 drawTick;
    public final float thumbTrackGapSize;
    public final float trackInsideCornerSize;
    public final boolean isVertical;
    /**
     * Low flags word; invoke sets its bit 0 before passing it on, e.g. 6 becomes 7.
     */
    public final int changed;
    /**
     * High flags word, passed through RecomposeScopeImplKt.a without setting bit 0.
     */
    public final int changedHigh;

    /**
     * Parameters map one to one onto fields in the same order that invoke passes them to f.
     */
    public SliderContent(SliderDefaults sliderDefaults, SliderState sliderState, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f, float f2, boolean z2, int i, int i2) {
        this.sliderDefaults = sliderDefaults;
        this.state = sliderState;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = sliderColors;
        this.drawStopIndicator = function2;
        this.drawTick = function3;
        this.thumbTrackGapSize = f;
        this.trackInsideCornerSize = f2;
        this.isVertical = z2;
        this.changed = i;
        this.changedHigh = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        SliderDefaults instance = SliderDefaults.a;
        this.sliderDefaults.f(this.state, this.modifier, this.enabled, this.colors, this.drawStopIndicator, this.drawTick, this.thumbTrackGapSize, this.trackInsideCornerSize, this.isVertical, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changedHigh));
        return Unit.INSTANCE;
    }
}
