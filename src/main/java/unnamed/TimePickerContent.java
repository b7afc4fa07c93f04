/*
 * Keeps a modifier, a float width and a composable content lambda so invoke can pass them with the
 * Composer to TimePickerKt.a. The last constructor int is not stored. The flags handed on come
 * from RecomposeScopeImplKt.a applied to the fixed value 433.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final ComposableLambdaImpl content;

    public TimePickerContent(Modifier modifier, float f, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.width = f;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.a(433);
        TimePickerKt.a(this.modifier, this.width, this.content, composer, i);
        return Unit.INSTANCE;
    }
}
