/*
 * Composable lambda body for a legacy text field. It captures the decoration box and every input
 * of the inner field. On invoke it either builds the inner field and passes it to the decoration
 * box, or calls the composer's u() instead. composer.B makes that choice from bit 0 of the flags
 * and from whether the two low bits differ from 2. The inner field is an
 * androidx.compose.foundation.text.b built from the seventeen captured values other than
 * decorationBox and wrapped through ComposableLambdaKt.b with a fixed key.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable4 implements Function2 {
    /**
     * The only captured value not forwarded to the inner field; it is called with the inner field,
     * the composer and a fixed flag value.
     */
    public final ComposableLambdaImpl decorationBox;
    public final LegacyTextFieldState state;
    public final TextStyle textStyle;
    /**
     * minLines and maxLines are only forwarded to the inner field, with no range check here.
     */
    public final int minLines;
    public final int maxLines;
    public final TextFieldScrollerPosition scrollerPosition;
    /**
     * All fields are final, so a new text value needs a new instance of this lambda.
     */
    public final TextFieldValue value;
    public final VisualTransformation visualTransformation;
    public final Modifier layoutModifier;
    public final Modifier drawModifier;
    public final Modifier onPositionedModifier;
    public final Modifier magnifierModifier;
    public final BringIntoViewRequester bringIntoViewRequester;
    public final TextFieldSelectionManager manager;
    public final boolean showHandles;
    public final Function1 onTextLayout;
    public final OffsetMapping offsetMapping;
    public final Density density;

    public TextFieldComposable4(ComposableLambdaImpl decorationBox, LegacyTextFieldState state, TextStyle textStyle, int minLines, int maxLines, TextFieldScrollerPosition scrollerPosition, TextFieldValue value, VisualTransformation visualTransformation, Modifier layoutModifier, Modifier drawModifier, Modifier onPositionedModifier, Modifier magnifierModifier, BringIntoViewRequester bringIntoViewRequester, TextFieldSelectionManager manager, boolean showHandles, Function1 onTextLayout, OffsetMapping offsetMapping, Density density) {
        this.decorationBox = decorationBox;
        this.state = state;
        this.textStyle = textStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.scrollerPosition = scrollerPosition;
        this.value = value;
        this.visualTransformation = visualTransformation;
        this.layoutModifier = layoutModifier;
        this.drawModifier = drawModifier;
        this.onPositionedModifier = onPositionedModifier;
        this.magnifierModifier = magnifierModifier;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.manager = manager;
        this.showHandles = showHandles;
        this.onTextLayout = onTextLayout;
        this.offsetMapping = offsetMapping;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing fails with NullPointerException if the flags argument is null.
        int flags = (Integer) flagsArg;
        // Flags 2 gives B(0, false); flags 3 gives B(1, true); flags 0 gives B(0, true).
        if (composer.B(flags & 1, (flags & 3) != 2)) {
            // Wraps the inner text field and hands it to the decoration box.
            ComposableLambdaImpl innerTextField = ComposableLambdaKt.b(-44346382, new androidx.compose.foundation.text.b(this.state, this.textStyle, this.minLines, this.maxLines, this.scrollerPosition, this.value, this.visualTransformation, this.layoutModifier, this.drawModifier, this.onPositionedModifier, this.magnifierModifier, this.bringIntoViewRequester, this.manager, this.showHandles, this.onTextLayout, this.offsetMapping, this.density), composer);
            // 6 is passed as the changed value for the decoration box call; it is fixed and not
            // derived from flags.
            Integer changed = 6;
            this.decorationBox.j(innerTextField, composer, changed);
        } else {
            // Taken when B returns false; neither the inner field nor the decoration box is built
            // or invoked then.
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
