/*
 * Reads one value from the SelectionController's d field on each invocation, so the result follows
 * d's current contents rather than a value fixed at construction. Variant 1 returns d.b; variant 0
 * and every other variant return d.a.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionAnchorCallback implements Function0 {
    public final int variant;
    public final SelectionController controller;

    public SelectionAnchorCallback(SelectionController selectionController, int variant) {
        this.variant = variant;
        this.controller = selectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        SelectionController selectionController = this.controller;
        switch (variant) {
            case 0:
                return selectionController.d.a;
            case 1:
                return selectionController.d.b;
            default:
                return selectionController.d.a;
        }
    }
}
