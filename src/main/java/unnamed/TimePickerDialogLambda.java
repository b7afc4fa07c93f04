/*
 * A Function2 that, given a Composer, calls TimePickerDialogKt.b with the captured modifier, shape
 * and color plus RecomposeScopeImplKt.a(1), and returns Unit.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerDialogLambda implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long color;

    /**
     * The trailing int parameter is dropped. The three stored values stay fixed for every
     * invocation, so each call renders with the same arguments.
     */
    public TimePickerDialogLambda(Modifier modifier, Shape shape, long j, int i) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TimePickerDialogKt.b(this.modifier, this.shape, this.color, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
