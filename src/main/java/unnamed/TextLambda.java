/*
 * Re-invokes a text composable with the captured style, content and flags. Case 0 calls the
 * Material 3 TextKt.a, and any other case calls the Material TextKt.a.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int caseId;
    public final TextStyle $value;
    public final Function2 $content;
    public final int changedFlags;

    /**
     * caseId comes last among the parameters, but it alone chooses which library's TextKt.a is
     * called.
     */
    public TextLambda(TextStyle textStyle, Function2 function2, int changed, int caseId) {
        this.caseId = caseId;
        this.$value = textStyle;
        this.$content = function2;
        this.changedFlags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Function2 content = this.$content;
        TextStyle value = this.$value;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (caseId) {
            case 0:
                // Bit 1 is ORed into the stored flags before RecomposeScopeImplKt.a; e.g. a stored
                // 6 becomes 7, and a stored 7 stays 7.
                TextKt.a(value, content, composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            default:
                androidx.compose.material.TextKt.a(value, content, composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
        }
    }
}
