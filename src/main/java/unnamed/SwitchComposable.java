/*
 * Captures the arguments of one SwitchKt.b call and replays them whenever it is invoked with a
 * Composer, so the same modifier, checked and enabled flags, colors, interaction source and shape
 * are passed each time.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {

    public final Modifier modifier;

    public final boolean checked;
    public final boolean enabled;

    public final SwitchColors colors;
    public final InteractionSource interactionSource;
    public final Shape shape;
    public final int changed;

    public SwitchComposable(Modifier modifier, boolean z, boolean z2, SwitchColors switchColors, InteractionSource interactionSource, Shape shape, int i) {
        this.modifier = modifier;
        this.checked = z;
        this.enabled = z2;
        this.colors = switchColors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, because getClass throws on null. The
        // flags passed on come from the stored changed value with bit 0 set, for example 6 becomes
        // 7, run through RecomposeScopeImplKt.a.
        int updatedFlags = RecomposeScopeImplKt.a(this.changed | 1);
        SwitchKt.b(this.modifier, this.checked, this.enabled, this.colors, this.interactionSource, this.shape, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
