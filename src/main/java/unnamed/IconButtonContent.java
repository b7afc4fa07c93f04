/*
 * Captures the arguments of an icon button call so the same button can be composed again later by
 * passing the stored values to IconButtonKt.a with a Composer.
 */
package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final Shape shape;
    public final Function2 content;
    /**
     * Changed flags from the first call; invoke passes them to RecomposeScopeImplKt.a with bit 0
     * set, e.g. 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed to IconButtonKt.a unchanged on every invoke.
     */
    public final int defaultFlags;

    public IconButtonContent(Function0 function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, Shape shape, Function2 function2, int i, int i2) {
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = iconButtonColors;
        this.shape = shape;
        this.content = function2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        IconButtonKt.a(this.onClick, this.modifier, this.enabled, this.colors, this.shape, this.content, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
