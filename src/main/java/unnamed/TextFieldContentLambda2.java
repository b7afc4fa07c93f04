/*
 * Stores the arguments of one of two text-field calls and replays them when invoked with a
 * Composer. Kind 0 calls BasicTextFieldKt.a with a TextFieldValue, and kind 1 calls
 * OutlinedTextFieldKt.a with a String. The constructor used fixes kind, and five loosely typed
 * fields hold different types per kind, cast back in invoke. Both paths run changed (with bit 0
 * set) and changedFlags through updateChangedFlags and pass scopeFlags unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda2 implements Function2 {
    public final int kind;
    /**
     * text holds a TextFieldValue in kind 0 and a String in kind 1.
     */
    public final Object text;
    public final Function1 callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    /**
     * content is typed kotlin.Function so it can hold the kind 0 Function1, passed as the
     * text-layout callback, or the kind 1 Function2.
     */
    public final Function content;
    /**
     * source holds a MutableInteractionSource in kind 0 and a second Function2 in kind 1.
     */
    public final Object source;
    /**
     * decoration holds a Brush in kind 0 and a Shape in kind 1.
     */
    public final Object decoration;
    /**
     * decorationBox holds a ComposableLambdaImpl in kind 0 and TextFieldColors in kind 1.
     */
    public final Object decorationBox;
    /**
     * changed gets bit 0 set before conversion, changedFlags is converted as is, and scopeFlags is
     * never converted.
     */
    public final int changed;
    public final int changedFlags;
    public final int scopeFlags;

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // These casts assume the kind 0 constructor filled the fields. A mismatch throws
                // ClassCastException.
                TextFieldValue value = (TextFieldValue)this.text;
                Function1 onTextLayout = (Function1)this.content;
                MutableInteractionSource interactionSource = (MutableInteractionSource)this.source;
                Brush brush = (Brush)this.decoration;
                ComposableLambdaImpl impl = (ComposableLambdaImpl)this.decorationBox;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // A changed of 4 is converted as 5.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                // Arguments are passed in the same order the kind 0 constructor received them,
                // ending with the two converted masks and the raw scopeFlags.
                BasicTextFieldKt.a(value, this.callback, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, onTextLayout, interactionSource, brush, impl, composer, n, n2, this.scopeFlags);
                return unit;
            }
            default: {
                // These casts assume the kind 1 constructor filled the fields.
                String string2 = (String)this.text;
                Function2 function2 = (Function2)this.content;
                Function2 function22 = (Function2)this.source;
                Shape shape = (Shape)this.decoration;
                TextFieldColors colors = (TextFieldColors)this.decorationBox;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                // Here the two Function2 values follow textStyle, and the keyboard options and
                // actions come after visualTransformation. Arguments reach OutlinedTextFieldKt.a
                // in the order the kind 1 constructor received them.
                OutlinedTextFieldKt.a(string2, this.callback, this.modifier, this.enabled, this.textStyle, function2, function22, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, shape, colors, composer, n, n2, this.scopeFlags);
                return unit;
            }
        }
    }

    /**
     * Kind 0 constructor. Its first int is stored as maxLines and its second as minLines, and
     * invoke passes them back in those positions.
     */
    public TextFieldContentLambda2(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, boolean bl, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean bl2, int n, int n2, VisualTransformation visualTransformation, Function1 function12, MutableInteractionSource mutableInteractionSource, Brush brush, ComposableLambdaImpl composableLambdaImpl, int n3, int n4, int n5) {
        this.kind = 0;
        this.text = textFieldValue;
        this.callback = function1;
        this.modifier = modifier;
        this.enabled = bl;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = bl2;
        this.maxLines = n;
        this.minLines = n2;
        this.visualTransformation = visualTransformation;
        this.content = function12;
        this.source = mutableInteractionSource;
        this.decoration = brush;
        this.decorationBox = composableLambdaImpl;
        this.changed = n3;
        this.changedFlags = n4;
        this.scopeFlags = n5;
    }

    /**
     * Kind 1 constructor. It takes visualTransformation before the keyboard options, matching the
     * order invoke uses for OutlinedTextFieldKt.a.
     */
    public TextFieldContentLambda2(String string2, Function1 function1, Modifier modifier, boolean bl, TextStyle textStyle, Function2 function2, Function2 function22, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean bl2, int n2, int n3, Shape shape, TextFieldColors textFieldColors, int n4, int n5, int n6) {
        this.kind = 1;
        this.text = string2;
        this.callback = function1;
        this.modifier = modifier;
        this.enabled = bl;
        this.textStyle = textStyle;
        this.content = function2;
        this.source = function22;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = bl2;
        this.maxLines = n2;
        this.minLines = n3;
        this.decoration = shape;
        this.decorationBox = textFieldColors;
        this.changed = n4;
        this.changedFlags = n5;
        this.scopeFlags = n6;
    }
}
