/*
 * Composable callback that calls b on the captured TabRowDefaults with the stored thickness, color
 * and modifier, plus flags computed by RecomposeScopeImplKt.a from 3073.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabRowLambda implements Function2 {
    public final TabRowDefaults $this_TabRow;
    public final Modifier $modifier;
    public final float $separatorThickness;
    public final long $separatorColor;

    public TabRowLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float f, long j, int i) {
        this.$this_TabRow = tabRowDefaults;
        this.$modifier = modifier;
        this.$separatorThickness = f;
        this.$separatorColor = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changedFlags = RecomposeScopeImplKt.a(3073);
        this.$this_TabRow.b(this.$separatorThickness, changedFlags, this.$separatorColor, composer, this.$modifier);
        return Unit.INSTANCE;
    }
}
