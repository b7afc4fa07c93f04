/*
 * Function2 that captures the arguments of a drawer call and replays them into
 * NavigationDrawerKt.a whenever it is invoked with a Composer. The two colors are held as long
 * values and passed unchanged. The second invoke argument is not read; the captured changed flags
 * are used instead.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationDrawerLambda implements Function2 {
    public final DrawerPredictiveBackState predictiveBackState;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final FloatProducer drawerOffset;
    /**
     * Flag bits captured at creation and reused on every invoke.
     */
    public final int changed;

    public NavigationDrawerLambda(DrawerPredictiveBackState predictiveBackState, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatProducer drawerOffset, int changed) {
        this.predictiveBackState = predictiveBackState;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.drawerOffset = drawerOffset;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags get their lowest bit set before going through RecomposeScopeImplKt.a;
        // for example, changed 6 becomes 7, and 7 stays 7.
        NavigationDrawerKt.a(this.predictiveBackState, this.modifier, this.shape, this.containerColor, this.contentColor, this.drawerOffset, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
