/*
 * Runs one of eight actions on a text field semantics node picked by caseId, returning Unit for
 * cases 0 and 4 and Boolean.TRUE for every other case. Cases 1, 2, 3 and 5 call methods of the
 * node's w, and case 6 sends an ImeAction built from x.e to s.w. The default either calls
 * FocusRequester.a with y or shows the software keyboard.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.ImeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldFocusAction implements Function0 {
    public final int caseId;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldFocusAction(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.caseId = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                DelegatableNodeKt.d(this.node);
                return Unit.INSTANCE;
            case 1:
                // Cases 1, 2, 3 and 5 return TRUE right after their call, whatever that call did.
                this.node.w.e(true);
                return Boolean.TRUE;
            case 2:
                this.node.w.a(true);
                return Boolean.TRUE;
            case 3:
                this.node.w.c();
                return Boolean.TRUE;
            case 4:
                DelegatableNodeKt.d(this.node);
                return Unit.INSTANCE;
            case 5:
                this.node.w.p();
                return Boolean.TRUE;
            case 6:
                this.node.s.w.invoke(new ImeAction(this.node.x.e));
                return Boolean.TRUE;
            default:
                LegacyTextFieldState legacyTextFieldState = this.node.s;
                FocusRequester focusRequester = this.node.y;
                // When s.b() is false, FocusRequester.a(y) runs; when it is true, the keyboard is
                // shown instead, but only if s.c is not null.
                if (!legacyTextFieldState.b()) {
                    FocusRequester.a(focusRequester);
                } else {
                    SoftwareKeyboardController softwareKeyboardController = legacyTextFieldState.c;
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.show();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
