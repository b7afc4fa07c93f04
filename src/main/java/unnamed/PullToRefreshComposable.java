/*
 * Restart lambda for a pull-to-refresh defaults composable. invoke calls b on the stored defaults
 * instance with the captured modifier, distance, shape, packed container color, elevation and
 * content. It also passes the composer it receives and the stored change mask with its low bit
 * set. The second invoke argument is never read.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshComposable implements Function2 {
    public final PullToRefreshDefaults defaults;
    public final Modifier modifier;
    public final float distance;
    public final Shape shape;
    /**
     * A color packed into a long, forwarded to b without conversion.
     */
    public final long containerColor;
    public final float elevation;
    public final ComposableLambdaImpl content;
    /**
     * This is the mask recorded at the original call, sent with its low bit set, so 2 becomes 3.
     */
    public final int changed;

    /**
     * Values are stored exactly as given; the order of the call in invoke decides where each one
     * lands.
     */
    public PullToRefreshComposable(PullToRefreshDefaults pullToRefreshDefaults, Modifier modifier, float distance, Shape shape, long containerColor, float elevation, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.defaults = pullToRefreshDefaults;
        this.modifier = modifier;
        this.distance = distance;
        this.shape = shape;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.a;
        // The stored instance is the receiver of the call, so replays use the defaults object
        // captured at construction.
        this.defaults.b(this.modifier, this.distance, this.shape, this.containerColor, this.elevation, this.content, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }

}
