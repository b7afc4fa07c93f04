/*
 * Wraps a call to AlertDialogKt.b as a composable function object, handing on the two floats and
 * the lambda caught at construction, unchanged, each time the composer invokes it.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda2 implements Function2 {
    public final ComposableLambdaImpl icon;
    public final float marginHorizontal;
    public final float marginVertical;

    public AlertDialogLambda2(float f, float f2, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.marginHorizontal = f;
        this.marginVertical = f2;
        this.icon = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The value from RecomposeScopeImplKt.a(439) is passed as the last argument; the second
        // invoke argument is never read.
        int a = RecomposeScopeImplKt.a(439);
        ComposableLambdaImpl composableLambdaImpl = this.icon;
        AlertDialogKt.b(this.marginHorizontal, this.marginVertical, composableLambdaImpl, composer, a);
        return Unit.INSTANCE;
    }
}
