/*
 * Captures every argument of a text field call so the call can be repeated later as a (Composer,
 * Number) function. The String constructor sets kind 0, and invoke then forwards to
 * BasicTextFieldKt.b. The TextFieldValue constructor sets kind 1, and invoke then forwards to
 * CoreTextFieldKt.a. Three Object fields are shared by both shapes and hold different types
 * depending on kind, so each branch casts them back to what its constructor stored. Both branches
 * ignore the incoming number and send the stored changed value, with its low bit set, through
 * RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    /**
     * 0 comes from the String constructor and 1 from the TextFieldValue constructor. invoke sends
     * any non-zero value down the core path.
     */
    public final int kind;
    // String for kind 0, TextFieldValue otherwise
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    // KeyboardOptions for kind 0, Brush otherwise
    public final Object secondary;
    public final TextStyle textStyle;
    // SolidColor for kind 0, ImeOptions otherwise
    public final Object tertiary;
    public final KeyboardActions keyboardActions;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final boolean singleLine;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * Second flags word, handled differently by each branch.
     */
    public final int changed1;

    /**
     * Takes its arguments in the order CoreTextFieldKt.a uses, and invoke replays that order.
     * cursorBrush goes to secondary and imeOptions to tertiary.
     */
    public TextFieldContent(TextFieldValue value, Function1 onValueChange, Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, boolean singleLine, int minLines, int maxLines, ImeOptions imeOptions, KeyboardActions keyboardActions, boolean enabled, ComposableLambdaImpl content, int changed, int changed1) {
        this.kind = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.secondary = cursorBrush;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.tertiary = imeOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Takes its arguments in the order BasicTextFieldKt.b uses. keyboardOptions goes to secondary
     * and cursorColor to tertiary.
     */
    public TextFieldContent(String value, Function1 onValueChange, Modifier modifier, boolean singleLine, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean enabled, int minLines, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, SolidColor cursorColor, ComposableLambdaImpl content, int changed, int changed1) {
        this.kind = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.secondary = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.tertiary = cursorColor;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        ComposableLambdaImpl content = this.content;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Function1 onTextLayout = this.onTextLayout;
        TextStyle textStyle = this.textStyle;
        Object value = this.value;
        switch (kind) {
            case 0: {
                String text = (String) value;
                Function1 onValueChange = this.onValueChange;
                // The casts of secondary and tertiary work only because this kind's constructor
                // stored a KeyboardOptions and a SolidColor there. changed1 is passed unchanged.
                BasicTextFieldKt.b(text, onValueChange, this.modifier, this.singleLine, textStyle, (KeyboardOptions) secondary, this.keyboardActions, this.enabled, this.minLines, this.maxLines, this.visualTransformation, onTextLayout, this.interactionSource, (SolidColor) tertiary, content, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1), this.changed1);
                return unit;
            }
            default: {
                TextFieldValue textFieldValue = (TextFieldValue) value;
                Function1 onValueChange = this.onValueChange;
                // Unlike kind 0, changed1 goes through RecomposeScopeImplKt.a here, without its
                // low bit forced.
                CoreTextFieldKt.a(textFieldValue, onValueChange, this.modifier, textStyle, this.visualTransformation, onTextLayout, this.interactionSource, (Brush) secondary, this.singleLine, this.minLines, this.maxLines, (ImeOptions) tertiary, this.keyboardActions, this.enabled, content, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(this.changed1));
                return unit;
            }
        }
    }
}
