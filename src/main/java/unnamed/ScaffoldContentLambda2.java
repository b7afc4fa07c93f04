/*
 * Builds a scaffold body from a Modifier, a Composer and an int of flags. It wraps the modifier
 * with an insets function made from the top-bar placeholder and the window insets. That modifier,
 * the two captured long values and a ScaffoldSurfaceContent lambda are then passed to SurfaceKt.a;
 * the lambda holds the bars, snackbar, floating action, snackbar host and state. The insets
 * function is kept in the composer and rebuilt only under the conditions below. Unit.INSTANCE is
 * returned on both branches.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.material.MutableWindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentLambda2 implements Function3 {
    public final MutableWindowInsets $topBarPlaceholder;
    public final WindowInsets $windowInsets;
    public final long $contentColor;
    public final long $topBarPlaceholderColor;
    public final int $floatingActionPosition;
    public final Function2 $topBar;
    public final ComposableLambdaImpl $snackbar;
    public final ComposableLambdaImpl $bottomBar;
    public final Function2 $floatingAction;
    public final Function3 $snackbarHost;
    public final ScaffoldState $state;

    public ScaffoldContentLambda2(MutableWindowInsets mutableWindowInsets, WindowInsets windowInsets, long j, long j2, int i, Function2 function2, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, Function2 function22, Function3 function3, ScaffoldState scaffoldState) {
        this.$topBarPlaceholder = mutableWindowInsets;
        this.$windowInsets = windowInsets;
        this.$contentColor = j;
        this.$topBarPlaceholderColor = j2;
        this.$floatingActionPosition = i;
        this.$topBar = function2;
        this.$snackbar = composableLambdaImpl;
        this.$bottomBar = composableLambdaImpl2;
        this.$floatingAction = function22;
        this.$snackbarHost = function3;
        this.$state = scaffoldState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj1;
        int intValue = (Integer) obj2;
        StaticProvidableCompositionLocal scaffoldLocal = ScaffoldKt.a;
        // If neither bit of mask 6 is set, bit 4 or bit 2 is added depending on composer.J's
        // answer for the modifier; e.g. flags 0 with a true answer become 4.
        if ((intValue & 6) == 0) {
            intValue |= composer.J(modifier) ? 4 : 2;
        }
        // The second argument is false only when the bits under 0x13 equal exactly 18; e.g. flags
        // 18 give false and flags 20 give true. When composer.B answers false, the else branch
        // calls composer.u instead of building the surface.
        if (composer.B(intValue & 1, (intValue & 0x13) != 18)) {
            MutableWindowInsets topBarPlaceholder = this.$topBarPlaceholder;
            boolean placeholderChanged = composer.J(topBarPlaceholder);
            WindowInsets windowInsets = this.$windowInsets;
            boolean changed = placeholderChanged | composer.J(windowInsets);
            // A new InsetsUpdateFunction with tag 1 replaces the stored value, and is stored back
            // with composer.D, when either input reports a change or the stored value equals
            // Composer.Companion.a.
            Object insetsFunction = composer.g();
            if (changed || insetsFunction == Composer.Companion.a) {
                insetsFunction = new InsetsUpdateFunction(1, topBarPlaceholder, windowInsets);
                composer.D(insetsFunction);
            }
            Modifier paddedModifier = WindowInsetsPaddingKt.b(modifier, (Function1) insetsFunction);
            ComposableLambdaImpl content = ComposableLambdaKt.b(-1761194824, new ScaffoldSurfaceContent(this.$floatingActionPosition, this.$topBar, this.$snackbar, this.$bottomBar, topBarPlaceholder, this.$floatingAction, this.$snackbarHost, this.$state), composer);
            SurfaceKt.a(paddedModifier, null, this.$contentColor, this.$topBarPlaceholderColor, 0.0F, content, composer, 1572864, 50);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
