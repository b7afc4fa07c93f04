/*
 * Stores the arguments for one of two composable calls, and the constructor used fixes kind. Kind
 * 0 replays the arguments into contentLambda's g, while kind 1 replays them into ScaffoldKt.c.
 * Fields are typed Object and cast back in invoke, so a field's name matches its role only in kind
 * 1. In kind 0, for example, body holds a Boolean.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda3 implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl contentLambda;
    public final Object drawerContent;
    public final Object body;
    public final Object topBar;
    public final Object bottomBar;
    public final Object windowInsets;
    public final int changed;

    /**
     * For kind 0, invoke passes drawerContent, the Boolean, topBar, bottomBar and windowInsets to
     * g in that order, followed by the composer and flags.
     */
    public ScaffoldContentLambda3(ComposableLambdaImpl composableLambdaImpl, Object object, Boolean bl, Object object2, Object object3, Object object4, int n) {
        this.kind = 0;
        this.contentLambda = composableLambdaImpl;
        this.drawerContent = object;
        this.body = bl;
        this.topBar = object2;
        this.bottomBar = object3;
        this.windowInsets = object4;
        this.changed = n;
    }

    /**
     * For kind 1, the first int becomes changed, which invoke passes as ScaffoldKt.c's first
     * argument rather than as flags. The trailing int n2 is not stored.
     */
    public ScaffoldContentLambda3(int n, Function2 function2, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, ComposableLambdaImpl composableLambdaImpl3, WindowInsets windowInsets, Function2 function22, int n2) {
        this.kind = 1;
        this.changed = n;
        this.drawerContent = function2;
        this.contentLambda = composableLambdaImpl;
        this.topBar = composableLambdaImpl2;
        this.bottomBar = composableLambdaImpl3;
        this.windowInsets = windowInsets;
        this.body = function22;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                Boolean bl = (Boolean)this.body;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Here 1 is OR-ed into the result of updateChangedFlags, not into its input.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                this.contentLambda.g(this.drawerContent, bl, this.topBar, this.bottomBar, this.windowInsets, composer, flags);
                return unit;
            }
            default: {
                Function2 drawerContent = (Function2)this.drawerContent;
                ComposableLambdaImpl topBar = (ComposableLambdaImpl)this.topBar;
                ComposableLambdaImpl bottomBar = (ComposableLambdaImpl)this.bottomBar;
                WindowInsets windowInsets = (WindowInsets)this.windowInsets;
                Function2 body = (Function2)this.body;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Kind 1 converts the constant 24577 (24576 with bit 0 set) instead of a stored
                // mask.
                int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
                ScaffoldKt.c(this.changed, drawerContent, this.contentLambda, topBar, bottomBar, windowInsets, body, composer, flags);
                return unit;
            }
        }
    }
}
