/*
 * Adapts a no-argument callback to a one-argument Function1, with mode choosing how the argument
 * and the result are handled. Modes 0 to 3 cast the argument to a pointer change, an offset, a
 * throwable and an offset, call the callback, and return Unit. Mode 4 returns whatever the
 * callback returns. Mode 5 returns the callback's number as a Float. Every other mode returns the
 * callback's Offset.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardingCallback implements Function1 {
    public final int mode;
    public final Function0 callback;

    public ForwardingCallback(int mode, Function0 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        // Each branch casts its argument even where the value is unused. A wrong-typed argument
        // therefore throws ClassCastException before the callback runs.
        switch (mode) {
            case 0: {
                PointerInputChange change = (PointerInputChange) o;
                float threshold = DragGestureDetectorKt.a;
                callback.invoke();
                return unit;
            }

            case 1: {
                Offset offset = (Offset) o;
                callback.invoke();
                return unit;
            }

            case 2: {
                Throwable error = (Throwable) o;
                int flag = ModalBottomSheetKt.b;
                callback.invoke();
                return unit;
            }

            case 3: {
                Offset offset = (Offset) o;
                callback.invoke();
                return unit;
            }

            case 4: {
                // Mode 4 null-checks the argument through getClass before delegating.
                o.getClass();
                return callback.invoke();
            }

            case 5: {
                ((Float) o).floatValue();
                // Mode 5 requires a Float argument, ignores its value, and converts the callback's
                // Number to a boxed Float. For example, an Integer 3 becomes 3.0f.
                Float value = ((Number) callback.invoke()).floatValue();
                return value;
            }

            // Any mode above 5, or below 0, expects a Density argument. A callback result that is
            // not an Offset throws ClassCastException.
            default: {
                Density density = (Density) o;
                return (Offset) callback.invoke();
            }
        }
    }
}
