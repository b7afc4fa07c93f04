/*
 * Composable content for a slider thumb. It sizes a modifier with 20, adds a shadow of 2 with the
 * shared rounded shape, clips to that shape and fills the box with the stored color.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SliderThumbContent implements Function3 {

    /**
     * The fill color as a packed long, passed unchanged to the background call.
     */
    public final long color;

    public SliderThumbContent(long color) {
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((SliderState) obj).getClass();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        int i = intValue & 1;
        int flags = intValue;
        // The low bit of the flags and a test of whether flags & 17 differs from 16 are passed to
        // composer.B. For flags 16 the test is false, and for 0 or 17 it is true. When the call
        // returns false, the else branch calls composer.u and emits no box.
        if (composer.B(i, (flags & 17) != 16)) {
            Modifier modifier = Modifier.Companion.a;
            Modifier sized = SizeKt.l(modifier, 20.0f);
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.a;
            BoxKt.a(BackgroundKt.a(ClipKt.a(ShadowKt.b(sized, 2.0f, roundedCornerShape, 28), roundedCornerShape), this.color, RectangleShapeKt.a), composer, 0);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
