/*
 * Bundles several small actions on one TextFieldDecoratorModifierNode into a single Function0,
 * with kind choosing which one invoke runs. The return value depends on kind: kinds 0, 3 and 4
 * return a value taken from the node or its content receiving configuration, and the other kinds
 * return Unit.
 */
package unnamed;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorAction implements Function0 {
    public final int kind;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorAction(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.kind = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (this.kind) {
            case 0:
                // Kind 0 passes the value from v.a() into D2 and returns whatever D2 gives back.
                return textFieldDecoratorModifierNode.D2(textFieldDecoratorModifierNode.v.a());
            case 1:
                // Kinds 1 and 2 run the same call on the node.
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return unit;
            case 2:
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return unit;
            case 3:
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode);
            case 4:
                // Kind 4 turns the lookup that kind 3 returns into one of two constants: b when a
                // configuration is found, a when the lookup gives null.
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode) != null ? TextFieldDecoratorModifierKt.b : TextFieldDecoratorModifierKt.a;
            case 5:
                // When J is set, show() is called on the object from E2(); otherwise F2(true) is
                // called instead.
                if (textFieldDecoratorModifierNode.J != null) {
                    textFieldDecoratorModifierNode.E2().show();
                } else {
                    textFieldDecoratorModifierNode.F2(true);
                }
                return unit;
            // Any kind above 5 or below 0 passes TextToolbarState.Selection to s.t.
            default:
                textFieldDecoratorModifierNode.s.t(TextToolbarState.Selection);
                return unit;
        }
    }
}
