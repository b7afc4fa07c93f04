/*
 * Builds a magnifier modifier and sends the magnifier's size back into shared state, with one
 * class serving two modes. Mode 0 wraps the Function0 it receives and creates a MagnifierElement.
 * The size callback of that element is a mode-1 instance with the same density and MutableState.
 * Mode 1 passes each dimension of a DpSize through the density's F1 and stores the packed result
 * in the state as an IntSize.
 */
package unnamed;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;
import androidx.compose.foundation.Magnifier_androidKt;
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl;
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierModifierFunction implements Function1 {

    public final int mode;
    public final MutableState sizeState;
    public final Density density;

    public MagnifierModifierFunction(Density density, MutableState mutableState, int i) {
        this.mode = i;
        this.density = density;
        this.sizeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Density density = this.density;
        MutableState mutableState = this.sizeState;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                ForwardingCallback forwardingCallback = new ForwardingCallback(6, function0);
                // This callback shares this instance's density and state, so any size it writes
                // lands in the same MutableState that the caller holds.
                MagnifierModifierFunction magnifierModifierFunction = new MagnifierModifierFunction(density, mutableState, 1);
                // When Magnifier_androidKt.a() is false, the code reports the unsupported case
                // through MultiCallbackAdapter and returns null instead of a modifier.
                if (Magnifier_androidKt.a()) {
                    // API level 28 gets the Api28 factory, and any other supported level gets the
                    // Api29 one.
                    return Magnifier_androidKt.a() ? new MagnifierElement(forwardingCallback, magnifierModifierFunction, Build.VERSION.SDK_INT == 28 ? PlatformMagnifierFactoryApi28Impl.a : PlatformMagnifierFactoryApi29Impl.a) : Modifier.Companion.a;
                }
                MultiCallbackAdapter.throwUnsupportedOperation("Magnifier is only supported on API level 28 and higher.");
                return null;
            default:
                DpSize dpSize = (DpSize) obj;
                Density converter = density;
                long packedDp = dpSize.a;
                // For example, converted values of 3 for width and 5 for height are stored as 3
                // shifted left by 32 bits, ORed with 5.
                int width = converter.F1(DpSize.d(packedDp));
                // width in the high 32 bits, height in the low 32 bits
                long packedSize = converter.F1(DpSize.c(packedDp)) & 4294967295L | (long) width << 32;
                mutableState.setValue(new IntSize(packedSize));
                return Unit.INSTANCE;
        }
    }
}
