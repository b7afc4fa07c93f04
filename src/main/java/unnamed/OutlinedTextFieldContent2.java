/*
 * Captures every argument of an outlined text field decoration call and replays it on the stored
 * OutlinedTextFieldDefaults instance whenever it is invoked with a Composer. The constructor only
 * copies values. On each invoke the two changed-flag words pass through updateChangedFlags, and
 * then everything goes to defaults.b in the captured order, followed by the Composer and the three
 * flag words.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent2 implements Function2 {
    public final OutlinedTextFieldDefaults defaults;
    public final String value;
    public final Function2 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean singleLine;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl content;
    /**
     * Three int words travel with the call: changedFlags and forceFlags are rewritten on each
     * replay, while flags is forwarded exactly as stored.
     */
    public final int changedFlags;
    public final int forceFlags;
    public final int flags;

    public OutlinedTextFieldContent2(OutlinedTextFieldDefaults defaults, String value, Function2 onValueChange, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean singleLine, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, TextFieldColors colors, PaddingValues contentPadding, ComposableLambdaImpl content, int changedFlags, int forceFlags, int flags) {
        this.defaults = defaults;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // The second argument must be a non-null Integer, or the cast or getClass throws; its
        // value is not used.
        Composer currentComposer = (Composer) composer;
        ((Integer) unused).getClass();
        // The lowest bit is ORed in before updating, so a stored changedFlags of 6 enters
        // updateChangedFlags as 7. forceFlags gets no such bit.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedForce = RecomposeScopeImplKt.updateChangedFlags(this.forceFlags);
        // defaults.b takes the Composer after content and before the three flag words. Reordering
        // these arguments would shift each flag into a different parameter.
        this.defaults.b(this.value, this.onValueChange, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.colors, this.contentPadding, this.content, currentComposer, updatedChanged, updatedForce, this.flags);
        return Unit.INSTANCE;
    }
}
