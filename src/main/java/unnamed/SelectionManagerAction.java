/*
 * Wraps three actions on a TextFieldSelectionManager as no-argument functions, chosen by mode.
 * Mode 0 returns the negation of the manager's C flag. Mode 1 builds a value whose range covers
 * the whole of m().a.b and writes it back through the manager. Any other mode calls the manager's
 * g callback when it is set.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction implements Function0 {
    public final int mode;
    public final TextFieldSelectionManager manager;

    public SelectionManagerAction(TextFieldSelectionManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (this.mode) {
            case 0:
                return (Boolean) (textFieldSelectionManager.C ^ true);
            case 1:
                // The range runs from 0 to the length of m().a.b: a length of 5 gives 0 to 5, and
                // a length of 0 gives an empty range.
                TextFieldValue newValue = TextFieldSelectionManager.b(textFieldSelectionManager.m().a, TextRangeKt.a(0, textFieldSelectionManager.m().a.b.length()));
                // The new value goes to c.k first. Then x and v are updated from its b, and
                // e(true) runs last.
                textFieldSelectionManager.c.k(newValue);
                textFieldSelectionManager.x = new TextRange(newValue.b);
                textFieldSelectionManager.v = TextFieldValue.a(textFieldSelectionManager.v, null, newValue.b, 5);
                textFieldSelectionManager.e(true);
                return unit;
            default:
                Function0 function0 = textFieldSelectionManager.g;
                // When g is null this mode does nothing and returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
