/*
 * Holds the arguments of one call to SurfaceKt.a: modifier, shape, two colors, elevation, content
 * lambda and two flag masks. On each invoke it passes them unchanged, together with the supplied
 * Composer, and returns Unit. Only the changed mask is altered, by setting its lowest bit.
 */
package unnamed;

import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceComposable implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final ComposableLambdaImpl content;
    public final int changedFlags;
    public final int defaultFlags;

    public SurfaceComposable(Modifier modifier, Shape shape, long j, long j2, float f, ComposableLambdaImpl composableLambdaImpl, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.content = composableLambdaImpl;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast or getClass() throws. Its
        // value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask gets bit 0 set before the call: 0 becomes 1, 4 becomes 5, and 1 stays 1.
        SurfaceKt.a(this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.content, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
