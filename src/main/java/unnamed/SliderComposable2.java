/*
 * Captures every argument of one SliderKt.Slider call so that Compose can replay it with only a
 * Composer. Each invoke repeats the call with the stored value, callback, range, modifier, enabled
 * flag and three colors. It passes the stored default mask unchanged and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvelia.gif.theme.app.SliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderComposable2 implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final ClosedFloatingPointRange valueRange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The three colors are held as packed long values and passed through untouched.
     */
    public final long thumbColor;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    /**
     * The changed mask is kept raw; its lowest bit is forced on only at call time.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SliderComposable2(float f, Function1 function1, ClosedFloatingPointRange closedFloatingPointRange, Modifier modifier, boolean z, long j, long j2, long j3, int changedFlags, int defaultFlags) {
        this.value = f;
        this.onValueChange = function1;
        this.valueRange = closedFloatingPointRange;
        this.modifier = modifier;
        this.enabled = z;
        this.thumbColor = j;
        this.activeTrackColor = j2;
        this.inactiveTrackColor = j3;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked: the cast and getClass() throw if it is null or not
        // an Integer, and its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets the lowest bit: a stored 6 becomes 7, and an odd mask such as 7 stays
        // 7.
        SliderKt.Slider(this.value, this.onValueChange, this.valueRange, this.modifier, this.enabled, this.thumbColor, this.activeTrackColor, this.inactiveTrackColor, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
