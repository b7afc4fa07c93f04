/*
 * Holds the arguments of a call on a TextFieldDefaults instance and, when invoked with a Composer,
 * replays it through defaults.a with the stored values. It follows the same pattern as
 * AlertDialogComposable, except that changedDefaults is forwarded as stored and does not go
 * through RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    /**
     * This is the receiver of the replayed call: a is invoked on this instance, not statically.
     */
    public final TextFieldDefaults defaults;
    public final boolean enabled;
    public final Shape shape;
    public final float minWidth;
    public final float minHeight;
    /**
     * These are flag words from the original call; the fields are final, so each invoke starts
     * from the same values.
     */
    public final int changed;
    public final int changedDefaults;
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Modifier modifier;

    public TextFieldComposable(TextFieldDefaults defaults, boolean enabled, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float minWidth, float minHeight, int changed, int changedDefaults) {
        this.defaults = defaults;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    /**
     * Only the Composer is used; the Integer argument is unboxed, which throws on null, and is
     * then discarded.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is set on the stored flags before conversion; for example 4 becomes 5.
        int $changed = RecomposeScopeImplKt.a(changed | 1);
        this.defaults.a(enabled, interactionSource, modifier, colors, shape, minWidth, minHeight, p, $changed, changedDefaults);
        return Unit.INSTANCE;
    }
}
