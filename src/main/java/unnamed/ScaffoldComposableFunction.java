/*
 * Re-runs the material ScaffoldKt.b composable with exactly the arguments captured at
 * construction, so Compose can call it again on recomposition. Its invoke takes the Composer as
 * first argument and reads the second as a Number without using it. The captured change flags are
 * passed through RecomposeScopeImplKt.a, with bit 0 of the first one forced on.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldComposableFunction implements Function2 {
    /**
     * Each field stores one ScaffoldKt.b argument unchanged; all are final, so every re-run uses
     * the values from construction.
     */
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final ScaffoldState scaffoldState;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function3 snackbarHost;
    public final ComposableLambdaImpl floatingActionButton;
    public final int floatingActionButtonPosition;
    public final boolean isFloatingActionButtonDocked;
    public final Shape drawerShape;
    public final float drawerElevation;
    public final long drawerBackgroundColor;
    public final long drawerContentColor;
    public final long drawerScrimColor;
    public final long backgroundColor;
    public final long contentColor;
    public final ComposableLambdaImpl content;
    /**
     * The two change-flag words for the call; only changed gets bit 0 forced on.
     */
    public final int changed;
    public final int changed2;

    /**
     * Arguments are stored in the same order ScaffoldKt.b takes them.
     */
    public ScaffoldComposableFunction(WindowInsets windowInsets, Modifier modifier, ScaffoldState scaffoldState, Function2 topBar, Function2 bottomBar, Function3 snackbarHost, ComposableLambdaImpl floatingActionButton, int floatingActionButtonPosition, boolean isFloatingActionButtonDocked, Shape drawerShape, float drawerElevation, long drawerBackgroundColor, long drawerContentColor, long drawerScrimColor, long backgroundColor, long contentColor, ComposableLambdaImpl content, int changed, int changed2) {
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.scaffoldState = scaffoldState;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.floatingActionButtonPosition = floatingActionButtonPosition;
        this.isFloatingActionButtonDocked = isFloatingActionButtonDocked;
        this.drawerShape = drawerShape;
        this.drawerElevation = drawerElevation;
        this.drawerBackgroundColor = drawerBackgroundColor;
        this.drawerContentColor = drawerContentColor;
        this.drawerScrimColor = drawerScrimColor;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number or the cast throws; its value is not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 forces the lowest bit on, so a stored 6 is sent as 7 and a stored 7 stays 7;
        // changed2 goes through unmodified.
        ScaffoldKt.b(this.windowInsets, this.modifier, this.scaffoldState, this.topBar, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.floatingActionButtonPosition, this.isFloatingActionButtonDocked, this.drawerShape, this.drawerElevation, this.drawerBackgroundColor, this.drawerContentColor, this.drawerScrimColor, this.backgroundColor, this.contentColor, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changed2));
        return Unit.INSTANCE;
    }
}
