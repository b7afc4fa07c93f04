/*
 * One-argument lambda that applies the current value of a Compose State to its argument, chosen by
 * mode. Mode 0 sets the value as an ImageView bitmap, mode 1 turns a Dp into an IntOffset through
 * the given Density, and other modes pass it as a float to a graphics layer's c. The state is read
 * on every call, so the latest value is always used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import com.garvelia.gif.feature.batch.BatchCompressScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueFunction implements Function1 {
    public final int mode;
    /**
     * Its value type depends on the mode: a Bitmap in mode 0, a Dp in mode 1 and a Number in every
     * other mode.
     */
    public final State state;

    public StateValueFunction(State state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                List list = BatchCompressScreenKt.widthOptions;
                ((ImageView) obj).setImageBitmap((Bitmap) this.state.getValue());
                break;
            case 1:
                Density density = (Density) obj;
                // x in the high 32 bits, y = 0
                long offset = (((long) density.F1(((Dp) this.state.getValue()).a)) << 32) | 0;
                // Only this mode returns something other than Unit.
                return new IntOffset(offset);
            case 2:
                ((GraphicsLayerScope) obj).c(((Number) this.state.getValue()).floatValue());
                break;
            case 3:
                ((GraphicsLayerScope) obj).c(((Number) this.state.getValue()).floatValue());
                break;
            default:
                ((GraphicsLayerScope) obj).c(((Number) this.state.getValue()).floatValue());
                break;
        }
        return unit;
    }
}
