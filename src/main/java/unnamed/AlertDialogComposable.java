/*
 * Captures every argument of an alert dialog call and, when invoked with a Composer, replays that
 * call through AlertDialogKt.c. The constructor fixes all values once, and the fields are final,
 * so each invoke forwards the same stored values in the same order.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogComposable implements Function2 {
    public final Function0 onDismissRequest;
    public final ComposableLambdaImpl confirmButton;

    public final Modifier modifier;

    public final Function2 dismissButton;

    public final Function2 icon;

    public final Function2 title;
    public final Shape shape;
    /**
     * Colors are held as raw long values, since Compose packs a Color into a long, and they are
     * forwarded without conversion.
     */
    public final long containerColor;

    public final long iconContentColor;

    public final long titleContentColor;

    public final long textContentColor;

    public final DialogProperties properties;

    public final int changed;

    public final int changedDefaults;

    public AlertDialogComposable(Function0 onDismissRequest, ComposableLambdaImpl confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties, int $changed, int $changedDefaults) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.properties = properties;
        this.changed = $changed;
        this.changedDefaults = $changedDefaults;
    }

    /**
     * Only the Composer is used: the Integer argument is unboxed, which throws on null or on
     * another type, and its value is then ignored.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 of the stored flags is set before they go to RecomposeScopeImplKt.a; for example 6
        // becomes 7, while 7 stays 7. The stored field itself never changes.
        int $changed = RecomposeScopeImplKt.a(changed | 1);
        // Unlike changed, the defaults word gets no extra bit before it is converted.
        int $changedDefaults = RecomposeScopeImplKt.a(changedDefaults);
        AlertDialogKt.c(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, shape, containerColor, iconContentColor, titleContentColor, textContentColor, properties, p, $changed, $changedDefaults);
        return Unit.INSTANCE;
    }
}
