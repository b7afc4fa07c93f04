/*
 * Acts as a two-argument composable body, taking a Composer and an int flag word, in one of two
 * variants picked by which constructor is used. Variant 0 calls ScaffoldKt.a with two composable
 * lambdas that share the captured args and one int state object. Variant 1 hands className,
 * methodName and a copy of args to ComposableInvoker.c. In both variants the body runs only when
 * composer.B returns true; otherwise composer.u is called.
 */
package unnamed;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.tooling.ComposableInvoker;
import androidx.compose.ui.tooling.PreviewActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    public final int variant;

    public final Object[] args;

    public final String className;
    public final String methodName;

    /**
     * The (args, className, methodName) argument order selects variant 0; the (className,
     * methodName, args) order of the other constructor selects variant 1.
     */
    public PreviewComposable(Object[] objArr, String str, String str2) {
        this.variant = 0;
        this.args = objArr;
        this.className = str;
        this.methodName = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int i2 = PreviewActivity.w;
                // Example: flags 2 give B(0, false) and flags 3 give B(1, true).
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    // When composer.g returns the Composer.Companion.a marker, a MutableIntState
                    // starting at 0 is made and passed to composer.D. The object obtained here is
                    // the one both lambdas receive.
                    Object g = composer.g();
                    if (g == Composer.Companion.a) {
                        g = SnapshotIntStateKt.a(0);
                        composer.D(g);
                    }
                    MutableIntState mutableIntState = (MutableIntState) g;
                    ScaffoldKt.a(null, null, null, null, null, ComposableLambdaKt.b(958604965, new ComposeActionLambda(12, this.args, mutableIntState), composer), 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.b(57310875, new ContextMenuComposable2(this.className, this.methodName, this.args, mutableIntState), composer), composer, 196608);
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int i3 = PreviewActivity.w;
                if (composer2.B(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Object[] objArr = this.args;
                    // Arrays.copyOf passes a fresh array of the same length, so
                    // ComposableInvoker.c does not receive the stored args array itself.
                    ComposableInvoker.c(this.className, this.methodName, composer2, Arrays.copyOf(objArr, objArr.length));
                } else {
                    composer2.u();
                }
                return Unit.INSTANCE;
        }
    }

    public PreviewComposable(String str, String str2, Object[] objArr) {
        this.variant = 1;
        this.className = str;
        this.methodName = str2;
        this.args = objArr;
    }
}
