/*
 * Re-runs the material3 SnackbarKt.b composable with the arguments captured at construction, so
 * Compose can call it again on recomposition. The Composer comes in as the first argument, and the
 * second is read as a Number and not used.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarComposableFunction implements Function2 {
    /**
     * Fields hold the SnackbarKt.b arguments unchanged and in call order.
     */
    public final Modifier modifier;
    public final Function2 action;
    public final Function2 dismissAction;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final long actionColor;
    public final long dismissActionContentColor;
    public final ComposableLambdaImpl content;
    /**
     * Change-flag word; bit 0 is forced on when it is passed back.
     */
    public final int changed;

    public SnackbarComposableFunction(Modifier modifier, Function2 action, Function2 dismissAction, Shape shape, long containerColor, long contentColor, long actionColor, long dismissActionContentColor, ComposableLambdaImpl content, int changed) {
        this.modifier = modifier;
        this.action = action;
        this.dismissAction = dismissAction;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionColor = actionColor;
        this.dismissActionContentColor = dismissActionContentColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, a stored changed of 4 is sent through RecomposeScopeImplKt.a as 5.
        SnackbarKt.b(this.modifier, this.action, this.dismissAction, this.shape, this.containerColor, this.contentColor, this.actionColor, this.dismissActionContentColor, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1));
        // Always returns Unit.
        return Unit.INSTANCE;
    }
}
