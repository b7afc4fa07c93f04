/*
 * Sets accessibility semantics that carry one fixed string, with kind choosing which
 * SemanticsPropertiesKt setters are applied to the receiver. Kinds 0, 2, 4 and 6 pass the text to
 * k, and kinds 1, 3 and 5 pass it to g. Some kinds add a second call with a fixed number. Any kind
 * above 6 or below 0 takes the default path, which writes the text straight under
 * SemanticsProperties.L.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SemanticsPropertyAction implements Function1 {
    public final int kind;
    public final String text;

    public SemanticsPropertyAction(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        Object obj2 = obj;
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj2;
                // Kinds 0 and 3 differ in the number passed to j (1 here, 0 there) and in using k
                // rather than g for the text.
                SemanticsPropertiesKt.j(semanticsPropertyReceiver, 1);
                SemanticsPropertiesKt.k(semanticsPropertyReceiver, str);
                return unit;
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj2;
                BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.a;
                SemanticsPropertiesKt.g(semanticsPropertyReceiver2, str);
                return unit;
            case 2:
                // Kinds 2 and 4 run exactly the same call, so either value gives the same
                // semantics.
                SemanticsPropertiesKt.k((SemanticsPropertyReceiver) obj2, str);
                return unit;
            case 3:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj2;
                SemanticsPropertiesKt.j(semanticsPropertyReceiver3, 0);
                SemanticsPropertiesKt.g(semanticsPropertyReceiver3, str);
                return unit;
            case 4:
                SemanticsPropertiesKt.k((SemanticsPropertyReceiver) obj2, str);
                return unit;
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj2;
                Modifier modifier = IconKt.a;
                SemanticsPropertiesKt.g(semanticsPropertyReceiver4, str);
                // Kind 5 follows the text with l(receiver, 5); kind 6 below follows it with
                // p(receiver, 0.0f).
                SemanticsPropertiesKt.l(semanticsPropertyReceiver4, 5);
                return unit;
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver5 = (SemanticsPropertyReceiver) obj2;
                int i = ModalBottomSheetKt.b;
                SemanticsPropertiesKt.k(semanticsPropertyReceiver5, str);
                SemanticsPropertiesKt.p(semanticsPropertyReceiver5, 0.0f);
                return unit;
            // Unlike the other kinds, this path calls the receiver's own b with the key
            // SemanticsProperties.L instead of going through a helper.
            default:
                KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                ((SemanticsPropertyReceiver) obj2).b(SemanticsProperties.L, str);
                return unit;
        }
    }
}
