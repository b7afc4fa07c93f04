/*
 * Semantics block that joins label and value with a comma and a space and passes the text to
 * SemanticsPropertiesKt.g on the receiver. Every mode builds the same text, so "Speed" and "2x"
 * always give "Speed, 2x".
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsDescriptionLambda implements Function1 {
    public final String label;
    public final int mode;
    public final String value;

    public SemanticsDescriptionLambda(int mode, String label, String value) {
        this.mode = mode;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver) {
        int currentMode = this.mode;
        String valueText = this.value;
        String labelText = this.label;
        switch (currentMode) {
            case 0:
                // String concatenation turns a null label or value into "null", giving for example
                // "Speed, null".
                SemanticsPropertiesKt.g((SemanticsPropertyReceiver) receiver, labelText + ", " + valueText);
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertiesKt.g((SemanticsPropertyReceiver) receiver, labelText + ", " + valueText);
                return Unit.INSTANCE;
            default:
                SemanticsPropertiesKt.g((SemanticsPropertyReceiver) receiver, labelText + ", " + valueText);
                return Unit.INSTANCE;
        }
    }

}
