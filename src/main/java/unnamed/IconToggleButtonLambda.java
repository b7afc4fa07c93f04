/*
 * A Function2 that, given a Composer and an int, calls IconButtonKt.c with the captured modifier,
 * checked flag, IconToggleButtonColors and shape plus RecomposeScopeImplKt.a(1), then returns
 * Unit. All four values are fixed at construction, and the trailing int constructor parameter is
 * not kept.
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

public final class IconToggleButtonLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final IconToggleButtonColors colors;
    public final Shape shape;

    public IconToggleButtonLambda(Modifier modifier, boolean z, IconToggleButtonColors iconToggleButtonColors, Shape shape, int i) {
        this.modifier = modifier;
        this.checked = z;
        this.colors = iconToggleButtonColors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        IconButtonKt.c(this.modifier, this.checked, this.colors, this.shape, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
