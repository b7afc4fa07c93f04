/*
 * Runs a callback once a bottom sheet's state reads as hidden. Compose invokes it with an argument
 * that this code ignores.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetHiddenCallback implements Function1 {
    public final int kind;
    public final SheetState state;
    public final Function0 onHidden;

    public SheetHiddenCallback(SheetState state, Function0 onHidden, int kind) {
        this.kind = kind;
        this.state = state;
        this.onHidden = onHidden;
    }

    @Override
    public final Object invoke(Object cause) {
        int i = ModalBottomSheetKt.b;
        // Both kinds run the same test. onHidden fires only when the value read through state.c.g
        // equals SheetValue.Hidden; otherwise nothing happens and Unit is returned.
        switch (this.kind) {
            case 0:
                if (this.state.c.g.getValue() == SheetValue.Hidden) {
                    this.onHidden.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.state.c.g.getValue() == SheetValue.Hidden) {
                    this.onHidden.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
