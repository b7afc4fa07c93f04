/*
 * Replays a single Material3 button call. The constructor captures every argument of ButtonKt.c
 * except the Composer, and invoke supplies the Composer it is given and forwards everything else
 * unchanged. The Integer second argument is unboxed but not used, so the call depends only on the
 * captured state and the refreshed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl content;
    /**
     * Change flags captured from the original call; they are refreshed before each replay rather
     * than passed on directly.
     */
    public final int changed;
    /**
     * Passed through untouched on every replay.
     */
    public final int defaultFlags;

    public ButtonContent(Function0 function0, Modifier modifier, boolean z, Shape shape, ButtonColors buttonColors, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = buttonColors;
        this.contentPadding = paddingValues;
        this.content = composableLambdaImpl;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags tells the replayed call to run even if none of
        // its arguments changed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        ButtonKt.c(this.onClick, modifier, enabled, this.shape, this.colors, this.contentPadding, this.content, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
