/*
 * A Function1 bound to a TextFieldMagnifierNodeImpl28 with two behaviors by mode. Mode 0 ignores
 * its argument and returns node.v.d() cast to Offset. Any other mode takes a DpSize, converts it
 * with the Density obtained from the node through CompositionLocalConsumerModifierNodeKt.a, and
 * stores the result as an IntSize in node.u.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MagnifierLambda implements Function1 {
    public final int mode;
    public final TextFieldMagnifierNodeImpl28 node;

    public MagnifierLambda(TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28, int i) {
        this.mode = i;
        this.node = textFieldMagnifierNodeImpl28;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        switch (this.mode) {
            case 0:
                valueOf = (Offset) this.node.v.d();
                break;
            default:
                DpSize dpSize = (DpSize) obj;
                // The Density is fetched on every call, so the conversion uses whatever value the
                // node sees at that moment.
                Density density = (Density) CompositionLocalConsumerModifierNodeKt.a(this.node, CompositionLocalsKt.h);
                TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28 = this.node;
                long j = dpSize.a;
                // Both dimensions are rounded to pixels and packed into one long
                long packedSize = ((long) density.F1(DpSize.d(j)) << 32) | (density.F1(DpSize.c(j)) & 0xffffffffL);
                textFieldMagnifierNodeImpl28.u.setValue(new IntSize(packedSize));
                valueOf = Unit.INSTANCE;
                break;
        }
        return valueOf;
    }
}
