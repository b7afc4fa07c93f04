/*
 * Runs one of two semantics actions chosen by kind. Kind 0 treats the argument as a parent
 * semantics node, sets its p flag, invokes its stored o function on the receiver, calls W on what
 * DelegatableNodeKt.g returns, and answers false. Any other kind reads a nullable Boolean from the
 * fillable data and reports whether it was present.
 */
package unnamed;

import androidx.compose.material3.internal.ParentSemanticsNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function1;

public final class SemanticsToggleLambda implements Function1 {
    public final int kind;
    public final SemanticsPropertyReceiver receiver;

    public SemanticsToggleLambda(SemanticsPropertyReceiver semanticsPropertyReceiver, int n) {
        this.kind = n;
        this.receiver = semanticsPropertyReceiver;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        boolean bl = false;
        SemanticsPropertyReceiver semanticsPropertyReceiver = this.receiver;
        // Case 0 falls out of the switch to the node path below it; the default and case 1 do
        // exactly the same thing.
        switch (n) {
            default: {
                Boolean checked = ((FillableData)object).b();
                if (checked != null) {
                    // A null Boolean leaves the toggle state unset and returns false; true maps to
                    // On and false to Off.
                    SemanticsPropertiesKt.n(semanticsPropertyReceiver, checked.booleanValue() ? ToggleableState.On : ToggleableState.Off);
                    bl = true;
                }
                return bl;
            }
            case 1: {
                Boolean checked = ((FillableData)object).b();
                if (checked != null) {
                    SemanticsPropertiesKt.n(semanticsPropertyReceiver, checked.booleanValue() ? ToggleableState.On : ToggleableState.Off);
                    bl = true;
                }
                return bl;
            }
            case 0: 
        }
        TraversableNode node = (TraversableNode)object;
        node.getClass();
        // The argument must be a ParentSemanticsNode or this cast throws ClassCastException; p is
        // set before o runs on the receiver.
        ParentSemanticsNode parentNode = (ParentSemanticsNode)node;
        parentNode.p = true;
        parentNode.o.invoke(semanticsPropertyReceiver);
        DelegatableNodeKt.g(parentNode).W();
        return Boolean.FALSE;
    }
}
