/*
 * Supplier that returns, boxed as a Float, the captured Density's q1 applied to the dp value
 * captured at construction. Both modes compute the same value.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class SheetOffsetCalculator implements Function0 {
    public final int mode;
    public final Density density;
    public final float dp;

    public SheetOffsetCalculator(Density density, float dp, int mode) {
        this.mode = mode;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        float dp = this.dp;
        Density density = this.density;
        float result;
        switch (mode) {
            case 0: {
                TweenSpec spring = SheetDefaultsKt.a;
                // The value is recomputed on each invoke, not cached, so it follows whatever the
                // Density object returns at that moment.
                result = density.q1(dp);
                break;
            }

            default: {
                TweenSpec spring = SheetDefaultsKt.a;
                result = density.q1(dp);
                break;
            }
        }
        // Boxed because Function0.invoke returns Object, so callers must cast the result back to
        // Float.
        Float floatResult = Float.valueOf(result);
        return floatResult;
    }
}
