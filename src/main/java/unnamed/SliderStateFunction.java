/*
 * Callbacks over one SliderState, with kind picking the job. Kind 0 stores a packed size into the
 * state's i and j. Kind 1 clamps a proposed value and applies it only when it differs from the
 * current one. Any other kind calls b(0.0f) and then m.b(). Only kind 1 returns a Boolean (whether
 * the value changed); the others return Unit.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.FloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class SliderStateFunction implements Function1 {
    public final int kind;
    public final SliderState state;

    public SliderStateFunction(SliderState sliderState, int i) {
        this.kind = i;
        this.state = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        SliderState sliderState = this.state;
        switch (i) {
            case 0:
                long j = ((IntSize) obj).a;
                float f = SliderKt.a;
                // The high 32 bits go to i and the low 32 bits to j.
                sliderState.i.setIntValue((int) (j >> 32));
                sliderState.j.setIntValue((int) (j & 4294967295L));
                return unit;
            case 1:
                float floatValue = (Float) obj;
                float f2 = SliderKt.a;
                ClosedRange closedRange = sliderState.a;
                // Clamped between d() and h() of range a; for example, 1.5 in a 0..1 range becomes
                // 1.0.
                Float valueOf = Float.valueOf(RangesKt.coerceIn(floatValue, ((Number) closedRange.d()).floatValue(), ((Number) closedRange.h()).floatValue()));
                FloatState floatState = sliderState.b;
                if (valueOf.floatValue() != floatState.getFloatValue()) {
                    if (valueOf.floatValue() != floatState.getFloatValue()) {
                        // When callback c is set, it receives the value instead of the state
                        // calling d() itself. An unchanged value, such as 0.5 against 0.5, reaches
                        // neither and returns false.
                        Function1 function1 = sliderState.c;
                        if (function1 != null) {
                            function1.invoke(valueOf);
                        } else {
                            sliderState.d(valueOf.floatValue());
                        }
                    }
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                Offset offset = (Offset) obj;
                sliderState.b(0.0f);
                sliderState.m.b();
                return unit;
        }
    }
}
