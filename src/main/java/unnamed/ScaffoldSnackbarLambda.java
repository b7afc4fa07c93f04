/*
 * Acts as a composable body that wraps snackbarHost and scaffoldState in a ComposableLambdaImpl
 * built around a ComposeActionLambda. It then calls ScaffoldKt.c with the captured bars, body,
 * insets and floating action. Whether anything is composed depends on composer's B, which is given
 * the incoming flags. When B returns false, u() is called instead.
 */
package unnamed;

import androidx.compose.material.MutableWindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldSnackbarLambda implements Function2 {
    public final ScaffoldState scaffoldState;
    public final MutableWindowInsets insets;
    public final Function2 topBar;
    public final int changed;
    public final ComposableLambdaImpl body;
    public final Function2 floatingAction;
    public final ComposableLambdaImpl bottomBar;
    public final Function3 snackbarHost;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        StaticProvidableCompositionLocal local = ScaffoldKt.a;
        // B receives n & 1 and whether the low two bits of n differ from 2. For n = 2 that is (0,
        // false), and for n = 3 it is (1, true).
        if (composer.B(n & 1, (n & 3) != 2)) {
            // snackbarHost and scaffoldState reach ScaffoldKt.c only through this wrapper, which
            // goes in as its fourth argument.
            ComposableLambdaImpl impl = ComposableLambdaKt.b(545329543, new ComposeActionLambda(14, this.snackbarHost, this.scaffoldState), composer);
            // The flags 24576 are passed as is, without going through updateChangedFlags.
            ScaffoldKt.c(this.changed, this.topBar, this.body, impl, this.bottomBar, this.insets, this.floatingAction, composer, 24576);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }

    public ScaffoldSnackbarLambda(int n2, Function2 function2, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, MutableWindowInsets mutableWindowInsets, Function2 function22, Function3 function3, ScaffoldState scaffoldState) {
        this.changed = n2;
        this.topBar = function2;
        this.body = composableLambdaImpl;
        this.bottomBar = composableLambdaImpl2;
        this.insets = mutableWindowInsets;
        this.floatingAction = function22;
        this.snackbarHost = function3;
        this.scaffoldState = scaffoldState;
    }
}
