/*
 * Supplier that reads from a scrollable node. Mode 0 returns the node's n field. Any other mode
 * returns what A2 gives for the focus target P or for the focused node, and null in every other
 * case.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.jvm.functions.Function0;

public final class ScrollableFocusRectSupplier implements Function0 {
    public final ScrollableNode node;
    public final int mode;

    public ScrollableFocusRectSupplier(ScrollableNode scrollableNode, int mode) {
        this.mode = mode;
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.node.n;
            default:
                ScrollableNode scrollableNode = this.node;
                FocusTargetModifierNode focusTargetModifierNode = scrollableNode.P;
                // When the n flag of P's d() result is false, the supplier returns null without
                // consulting focus state.
                if (!focusTargetModifierNode.d().n) {
                    return null;
                }
                // Assumes p0() yields a FocusStateImpl, so the cast fails for any other type.
                FocusStateImpl focusStateImpl = (FocusStateImpl) focusTargetModifierNode.p0();
                // When a() is false, control falls through to the final null.
                if (focusStateImpl.a()) {
                    if (focusStateImpl.b()) {
                        // When b() holds, A2 runs on P itself with null as its argument.
                        return ((FocusTargetNode) focusTargetModifierNode).A2(null);
                    } else {
                        // Focus sits in a child: measure the focused node relative to this one.
                        FocusTargetNode focusedNode = DelegatableNodeKt.h(focusTargetModifierNode).getFocusOwner().v();
                        // When the focus owner reports no node, null is returned rather than a
                        // value for P.
                        if (focusedNode == null) {
                            return null;
                        }
                        return focusedNode.A2(DelegatableNodeKt.f(focusTargetModifierNode));
                    }
                }
                return null;
        }
    }

}
