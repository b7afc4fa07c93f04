/*
 * Captures every argument of an alert dialog call so Compose can replay it as a restart lambda.
 * The constructor stores the dismiss callback, button, icon and text slots, shape, four colors and
 * window properties. invoke hands them unchanged to AndroidAlertDialog_androidKt.a, together with
 * the composer it receives. The boxed flags argument is only unboxed to reject null, and the
 * changed flags sent on are derived from a fixed constant through updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    public final Function0 onDismissRequest;
    public final ComposableLambdaImpl confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 text;
    public final Shape shape;
    /**
     * Colors are held as the packed long values Compose uses, not as Color objects, and are passed
     * on without conversion.
     */
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final DialogProperties properties;

    public AlertDialogLambda(Function0 onDismissRequest, ComposableLambdaImpl confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties, int changed) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.properties = properties;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1772593);
        AndroidAlertDialog_androidKt.a(this.onDismissRequest, confirmButton, modifier, dismissButton, icon, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
