/*
 * Holds every argument of an alert dialog call and, when invoked with a Composer, replays that
 * call by passing them unchanged to AlertDialogKt.a. The constructor only stores values, so the
 * same instance can run the call again as often as it is invoked, each time with the Composer it
 * receives. No field changes after construction.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final ComposableLambdaImpl title;
    public final Modifier modifier;
    public final Function2 confirmButton;
    public final Function2 dismissButton;
    public final Shape shape;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final long tonalElevation;

    public AlertDialogContent(ComposableLambdaImpl title, Modifier modifier, Function2 confirmButton, Function2 dismissButton, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, long tonalElevation, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.tonalElevation = tonalElevation;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer currentComposer = (Composer) composer;
        ((Integer) unused).getClass();
        // The changed-flags word comes from the constant 7 through updateChangedFlags, not from
        // any stored value, so every replay passes the same bits.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        AlertDialogKt.a(this.title, this.modifier, this.confirmButton, this.dismissButton, this.shape, this.containerColor, this.iconColor, this.titleColor, this.textColor, this.tonalElevation, currentComposer, updatedChanged);
        return Unit.INSTANCE;
    }
}
