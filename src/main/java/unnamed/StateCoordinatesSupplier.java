/*
 * Reads one MutableState and returns a value derived from it, chosen by kind. Kinds 0, 1 and 5
 * require non-null layout coordinates, kind 2 returns a Boolean, kind 3 invokes a stored provider
 * factory, kind 4 wraps a stored function in interval content, and any other kind returns the
 * coordinates even when they are null.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCoordinatesSupplier implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateCoordinatesSupplier(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    // kind selects which value derived from the state is returned
    @Override
    public final Object invoke() {
        int n = this.kind;
        Object object = null;
        MutableState mutableState = this.state;
        // Each call reads the state again, so every result follows the state's latest value.
        switch (n) {
            default: {
                object = TooltipKt.a;
                return (LayoutCoordinates)mutableState.getValue();
            }
            case 5: {
                object = (LayoutCoordinates)mutableState.getValue();
                if (object != null) {
                    return object;
                }
                // On null, InlineClassHelperKt.d receives the message and
                // MultiTypeCallback.throwKotlinNothing follows; the final return is reached only
                // if both return normally.
                InlineClassHelperKt.d("Required value was null.");
                MultiTypeCallback.throwKotlinNothing();
                return object;
            }
            case 4: {
                // A new LazyListIntervalContent is built on every call, and a state value that is
                // not a Function1 fails the cast.
                return new LazyListIntervalContent((Function1)mutableState.getValue());
            }
            case 3: {
                return (LazyLayoutItemProvider)((Function0)mutableState.getValue()).invoke();
            }
            case 2: {
                // A null state value makes booleanValue throw a NullPointerException instead of
                // returning null.
                Boolean value = (Boolean)mutableState.getValue();
                value.booleanValue();
                return value;
            }
            case 1: {
                object = (LayoutCoordinates)mutableState.getValue();
                if (object != null) {
                    return object;
                }
                InlineClassHelperKt.d("Required value was null.");
                MultiTypeCallback.throwKotlinNothing();
                return object;
            }
            case 0: 
        }
        object = (LayoutCoordinates)mutableState.getValue();
        if (object != null) {
            return object;
        }
        InlineClassHelperKt.d("Required value was null.");
        MultiTypeCallback.throwKotlinNothing();
        return object;
    }
}
