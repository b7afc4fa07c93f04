/*
 * Zero-argument callback bound to a TextFieldSelectionState, with variant choosing its branch.
 * Only variants other than 0 and 1 do any work: they call the state's a method on each invocation
 * and return Unit.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionStateCallback implements Function0 {
    public final int variant;
    public final TextFieldSelectionState state;

    public SelectionStateCallback(TextFieldSelectionState textFieldSelectionState, int variant) {
        this.variant = variant;
        this.state = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        TextFieldSelectionState textFieldSelectionState = this.state;
        switch (variant) {
            // Variants 0 and 1 always fail with a NullPointerException.
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                // The state is captured at construction, so each invocation acts on that same
                // instance.
                textFieldSelectionState.a();
                return Unit.INSTANCE;
        }
    }
}
