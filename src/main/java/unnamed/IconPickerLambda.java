/*
 * Replays a call to DatePickerKt.a as a composable function object, passing the click action,
 * vector, text, modifier and flag fixed at construction, in that order, each time it is invoked.
 * Only the composer argument is used; the second invoke argument is not read.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconPickerLambda implements Function2 {
    public final int defaults;
    public final String icon;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean tint;
    public final ImageVector vector;

    public IconPickerLambda(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean z, int i, int i2) {
        // The int just before the last constructor argument is not kept; only the last one is
        // stored, as defaults.
        this.onClick = function0;
        this.vector = imageVector;
        this.icon = str;
        this.modifier = modifier;
        this.tint = z;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // RecomposeScopeImplKt.a(1) supplies the value passed just before defaults, which always
        // goes last.
        int a = RecomposeScopeImplKt.a(1);
        Function0 function0 = this.onClick;
        ImageVector imageVector = this.vector;
        String str = this.icon;
        Modifier modifier = this.modifier;
        DatePickerKt.a(function0, imageVector, str, modifier, this.tint, composer, a, this.defaults);
        return Unit.INSTANCE;
    }
}
