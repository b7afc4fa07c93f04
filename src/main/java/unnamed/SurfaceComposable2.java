/*
 * Restart callback for a Compose surface. It holds every argument of one SurfaceKt.b call and,
 * when invoked with a Composer, repeats that call with the same values. The second argument is
 * ignored. Because all fields are final, each replay sees exactly the values captured at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 重组回调：以相同参数再次调用 SurfaceKt.b
 */
public final class SurfaceComposable2 implements Function2 {
    public final  Function0 $onClick;
    public final  Modifier $modifier;
    public final  boolean $enabled;
    public final  Shape $shape;
    public final  long $backgroundColor;
    public final  long $contentColor;
    public final  float $elevation;
    public final  MutableInteractionSource $interactionSource;
    public final  ComposableLambdaImpl $content;
    /**
     * Bit mask of changed parameters from the original call; bit 0 is set on each replay.
     */
    public final  int $$changed;
    /**
     * Mask of parameters left at their defaults, passed back unchanged.
     */
    public final  int $$default;

    public SurfaceComposable2(Function0 $onClick, Modifier $modifier, boolean $enabled, Shape $shape, long $backgroundColor, long $contentColor, float $elevation, MutableInteractionSource $interactionSource, ComposableLambdaImpl $content, int $$changed, int $$default) {
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$enabled = $enabled;
        this.$shape = $shape;
        this.$backgroundColor = $backgroundColor;
        this.$contentColor = $contentColor;
        this.$elevation = $elevation;
        this.$interactionSource = $interactionSource;
        this.$content = $content;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        // OR-ing 1 sets the force bit so the replay recomposes instead of skipping. The result
        // passes through RecomposeScopeImplKt.a before it reaches SurfaceKt.b.
        SurfaceKt.b($onClick, $modifier, $enabled, $shape, $backgroundColor, $contentColor, $elevation, $interactionSource, $content, (Composer) $composer, RecomposeScopeImplKt.a($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
