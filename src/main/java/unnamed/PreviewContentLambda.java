/*
 * Renders preview content inside ComposeViewAdapter as a composable function object with two
 * modes. The two-argument constructor sets kind 0, which wraps the content with InspectableKt.a
 * using the adapter's g field. The three-argument constructor always sets kind 1, whatever its int
 * argument, and that kind hands the content to the adapter's own a method.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.InspectableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;
    public final ComposeViewAdapter view;

    public PreviewContentLambda(ComposeViewAdapter composeViewAdapter, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 1;
        this.view = composeViewAdapter;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ComposeViewAdapter composeViewAdapter2 = this.view;
        ComposableLambdaImpl composableLambdaImpl2 = this.content;
        Object obj3 = obj;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj3;
                Integer num = (Integer) obj2;
                int i2 = ComposeViewAdapter.s;
                // Kind 0 passes bit 0 of the Integer argument, and whether its two low bits differ
                // from 2, to B; when B returns false it calls u() and skips the content.
                if (!composer.B(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    composer.u();
                    return unit;
                }
                InspectableKt.a(composeViewAdapter2.g, composableLambdaImpl2, composer, 0);
                return unit;
            default:
                int i3 = ComposeViewAdapter.s;
                // Kind 1 never reads the second argument and always passes
                // RecomposeScopeImplKt.a(7) as the last value.
                composeViewAdapter2.a(composableLambdaImpl2, (Composer) obj3, RecomposeScopeImplKt.a(7));
                return unit;
        }
    }

    public PreviewContentLambda(ComposeViewAdapter composeViewAdapter, ComposableLambdaImpl composableLambdaImpl) {
        this.kind = 0;
        this.view = composeViewAdapter;
        this.content = composableLambdaImpl;
    }
}
