/*
 * Re-runs SnackbarKt.c with the snackbar data, modifier, shape, three colors and elevation
 * captured at construction. It takes the Composer from its first argument and unboxes the integer
 * second argument without using it.
 */
package unnamed;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final SnackbarData data;
    public final Modifier modifier;
    public final Shape shape;
    public final long contentColor;
    public final long backgroundColor;
    public final long actionColor;
    public final int changed;
    public final float elevation;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        SnackbarData data = this.data;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        // The constructor stores its longs as background, content and action colors in that order,
        // and invoke passes them back in the same order. Swapping constructor arguments therefore
        // swaps the colors drawn.
        long l = this.backgroundColor;
        long l2 = this.contentColor;
        long l3 = this.actionColor;
        float f = this.elevation;
        // OR-ing 1 sets the low bit before conversion, so a changed of 6 goes in as 7.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SnackbarKt.c(data, modifier, shape, l, l2, l3, f, composer, n);
        return Unit.INSTANCE;
    }

    public SnackbarLambda(SnackbarData snackbarData, Modifier modifier, Shape shape, long l, long l2, long l3, float f, int n) {
        this.data = snackbarData;
        this.modifier = modifier;
        this.shape = shape;
        this.backgroundColor = l;
        this.contentColor = l2;
        this.actionColor = l3;
        this.elevation = f;
        this.changed = n;
    }
}
