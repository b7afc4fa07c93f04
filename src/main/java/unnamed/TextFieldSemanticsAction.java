/*
 * Implements three semantics actions of a text-field node as a Function1 that returns a Boolean,
 * chosen by the variant given at construction.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsAction implements Function1 {
    public final int variant;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsAction(CoreTextFieldSemanticsModifierNode node, int i) {
        this.variant = i;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean handled;
        switch (this.variant) {
            case 0:
                FillableData fillableData = (FillableData) obj;
                // Both flags on node.s are set to TRUE before the text is passed to A2 together
                // with node.t.
                this.node.s.t.setValue(Boolean.TRUE);
                this.node.s.s.setValue(Boolean.TRUE);
                LegacyTextFieldState legacyTextFieldState = this.node.s;
                // The cast below requires fillableData.a() to return a String.
                CharSequence text = fillableData.a();
                CoreTextFieldSemanticsModifierNode.A2(legacyTextFieldState, (String) text, this.node.t);
                handled = true;
                break;
            case 1:
                List list = (List) obj;
                // When node.s.d() is null, nothing is added and false is returned; otherwise its a
                // field is appended to the caller's list.
                if (this.node.s.d() != null) {
                    list.add(this.node.s.d().a);
                    handled = true;
                } else {
                    handled = false;
                }
                break;
            default:
                // Any variant other than 0 and 1 passes the AnnotatedString's b field to A2 and
                // always reports true.
                CoreTextFieldSemanticsModifierNode.A2(this.node.s, ((AnnotatedString) obj).b, this.node.t);
                handled = true;
                break;
        }
        return Boolean.valueOf(handled);
    }
}
