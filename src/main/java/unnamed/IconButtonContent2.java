/*
 * Holds a modifier, a checked flag, toggle-button colors and a shape so the Compose runtime can
 * call the composable again. Each invoke forwards them to IconButtonKt.d together with the
 * Composer and the adjusted changed value.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent2 implements Function2 {
    public final IconToggleButtonColors colors;
    public final int changed;
    public final boolean checked;
    public final Shape shape;
    public final Modifier modifier;

    public IconButtonContent2(Modifier modifier, boolean z, IconToggleButtonColors iconToggleButtonColors, Shape shape, int i) {
        this.modifier = modifier;
        this.checked = z;
        this.colors = iconToggleButtonColors;
        this.shape = shape;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes the stored changed value with its lowest bit forced on. For example, 6 becomes 7
        // and 7 stays 7.
        int i = RecomposeScopeImplKt.a(this.changed | 1);
        IconButtonKt.d(this.modifier, this.checked, this.colors, this.shape, composer, i);
        return Unit.INSTANCE;
    }
}
