/*
 * Composable two-argument callback whose first argument must be a Composer; the second is ignored.
 * Mode 1 calls ContextMenu_androidKt.a, and other modes call CommonContextMenuAreaKt.a. Both get
 * the same selection manager, content and adjusted flags.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    public final int mode;
    public final ComposableLambdaImpl content;
    public final TextFieldSelectionManager selectionManager;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 1:
                // changed is ORed with 1 before RecomposeScopeImplKt.a, so bit 0 is always set;
                // for example, 6 becomes 7. Both branches share this rule.
                ContextMenu_androidKt.a(this.selectionManager, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return unit;
            default:
                CommonContextMenuAreaKt.a(this.selectionManager, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return unit;
        }
    }

    public ContextMenuLambda(TextFieldSelectionManager selectionManager, ComposableLambdaImpl content, int changed, int mode) {
        this.mode = mode;
        this.selectionManager = selectionManager;
        this.content = content;
        this.changed = changed;
    }
}
