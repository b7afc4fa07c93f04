/*
 * One recomposition lambda type that serves two calls, chosen by which constructor ran. The first
 * constructor sets kind 1 and replays TooltipKt.a with a tooltip scope; the second sets kind 0 and
 * replays SnackbarKt.b with a Function2 slot. Both constructors put that object in the shared
 * target field, which invoke casts back according to kind. In both branches, changed gets its low
 * bit set before updateChangedFlags.
 */
package unnamed;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarOrTooltipLambda implements Function2 {
    public final int changed;
    public final ComposableLambdaImpl content;
    public final long containerColor;
    public final float elevation;
    public final int kind;
    public final Modifier modifier;
    public final long contentColor;
    public final Shape shape;
    /**
     * Holds a TooltipScope when kind is 1 and a Function2 when kind is 0; the casts in invoke rely
     * on this pairing.
     */
    public final Object target;

    /**
     * Both constructors take eight parameters, but in different orders and types. This one takes
     * the scope first and marks kind 1.
     */
    public SnackbarOrTooltipLambda(TooltipScope tooltipScope, Modifier modifier, float elevation, Shape shape, long containerColor, long contentColor, ComposableLambdaImpl content, int changed) {
        this.kind = 1;
        this.target = tooltipScope;
        this.modifier = modifier;
        this.elevation = elevation;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int changedValue = this.changed;
        Object targetValue = this.target;
        switch (i) {
            case 0: {
                Function2 action = (Function2) targetValue;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                // The snackbar call takes elevation after the colors, while the tooltip call takes
                // it right after the modifier, so the same fields are passed in a different order
                // in each branch.
                SnackbarKt.b(modifier, action, shape, containerColor, contentColor, this.elevation, content, composer, changedFlags);
                break;
            }
            default: {
                TooltipScope tooltipScope = (TooltipScope) targetValue;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                TooltipKt.a(tooltipScope, modifier, this.elevation, shape, containerColor, contentColor, content, composer, changedFlags);
                break;
            }
        }
        // Either branch returns Unit, because the replayed composable's result is not used.
        return unit;
    }

    public SnackbarOrTooltipLambda(Modifier modifier, Function2 action, Shape shape, long containerColor, long contentColor, float elevation, ComposableLambdaImpl content, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.target = action;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }
}
