/*
 * Holds the arguments for one SwitchKt.a call and replays them each time it is invoked with a
 * Composer, so every call passes the same checked state, callback, modifier, enabled flag and
 * colors.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final SwitchColors colors;

    // The last argument is ignored.
    public SwitchContentLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors switchColors, int ignored) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = switchColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwitchKt.a(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
