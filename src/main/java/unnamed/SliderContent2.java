/*
 * Replays one Material3 slider call. The constructor captures every argument of SliderKt.a except
 * the Composer, and invoke forwards them along with the Composer it receives. The Integer second
 * argument is unboxed and dropped, so only the captured values and the refreshed change flags
 * decide what the call sees. Nothing held here is modified, so the same instance can be invoked
 * repeatedly.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderContent2 implements Function2 {
    /**
     * Value shown by the slider; it is not checked here against valueRange.
     */
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * thumb and track are the two composable slots and are forwarded in this order.
     */
    public final ComposableLambdaImpl thumb;
    public final ComposableLambdaImpl track;
    public final ClosedFloatingPointRange valueRange;
    /**
     * Change flags from the original call; only the refreshed copy reaches SliderKt.a.
     */
    public final int changed;
    public final int defaultFlags;

    public SliderContent2(float f, Function1 function1, Modifier modifier, boolean z, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, ClosedFloatingPointRange closedFloatingPointRange, int i, int i2) {
        this.value = f;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = sliderColors;
        this.interactionSource = mutableInteractionSource;
        this.thumb = composableLambdaImpl;
        this.track = composableLambdaImpl2;
        this.valueRange = closedFloatingPointRange;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before they are refreshed. defaultFlags is a mask of
        // the arguments left at their defaults, not change flags, so it is passed on as it is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaultFlags;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        SliderKt.a(this.value, this.onValueChange, modifier, enabled, this.colors, this.interactionSource, this.thumb, this.track, this.valueRange, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
