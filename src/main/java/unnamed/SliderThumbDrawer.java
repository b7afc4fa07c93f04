/*
 * Drawing callback that takes a DrawScope and an Offset. It passes them to SliderDefaults.h,
 * together with the constant SliderDefaults.b and the result of colors.b for the captured enabled
 * flag.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderThumbDrawer implements Function2 {
    public final int index;
    public final SliderColors colors;
    public final boolean enabled;

    public SliderThumbDrawer(SliderColors colors, boolean enabled, int index) {
        this.index = index;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        SliderColors colors = this.colors;
        // Every index runs the same call, so the index has no effect on what is passed.
        switch (index) {
            case 0:
                // Offset keeps x and y packed in one long, and field a passes that raw long on. A
                // first argument that is not a DrawScope, or a second that is not an Offset,
                // throws ClassCastException.
                SliderDefaults.h((DrawScope) first, ((Offset) second).a, SliderDefaults.b, colors.b(enabled, true));
                return unit;
            case 1:
                SliderDefaults.h((DrawScope) first, ((Offset) second).a, SliderDefaults.b, colors.b(enabled, true));
                return unit;
            default:
                SliderDefaults.h((DrawScope) first, ((Offset) second).a, SliderDefaults.b, colors.b(enabled, true));
                return unit;
        }
    }
}
