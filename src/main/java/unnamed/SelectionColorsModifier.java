/*
 * A Compose modifier factory that attaches a draw block built from the current text selection
 * color, the callback and the enabled flag. The remembered block is reused until one of those
 * three inputs changes.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectionColorsModifier implements Function3 {
    public final Function0 callback;
    public final boolean enabled;

    public SelectionColorsModifier(Function0 callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changedObj) {
        Modifier modifier = (Modifier) modifierObj;
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        composer.K(-196777734);
        // The selection color is read from the TextSelectionColors value that composer.v returns
        // for TextSelectionColorsKt.a.
        long selectionColor = ((TextSelectionColors) composer.v(TextSelectionColorsKt.a)).a;
        boolean colorChanged = composer.j(selectionColor);
        Function0 callback = this.callback;
        // The non-short-circuit | means all three change checks run on every call, even after one
        // has already reported a change.
        boolean callbackChanged = colorChanged | composer.J(callback);
        boolean enabled = this.enabled;
        boolean invalid = callbackChanged | composer.d(enabled);
        Object cached = composer.g();
        // A new SelectionColorDrawBlock is created and stored when any input changed or when the
        // slot still holds Composer.Companion.a.
        if (invalid || cached == Composer.Companion.a) {
            cached = new SelectionColorDrawBlock(selectionColor, callback, enabled);
            composer.D(cached);
        }
        Modifier drawModifier = DrawModifierKt.c(modifier, (Function1) cached);
        composer.C();
        return drawModifier;
    }
}
