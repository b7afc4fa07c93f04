/*
 * One Function2 class serving four nested composable bodies picked by selector. Selector 1
 * composes a selector-2 instance inside CompositionLocalKt.a with a ContentAlpha value; selector 2
 * composes a selector-3 instance inside TextKt.a; selector 3 and any other value call SnackbarKt.a
 * when secondaryContent is present and SnackbarKt.d otherwise. Selector 0 calls SnackbarKt.a
 * directly.
 */
package unnamed;

import androidx.compose.material.ContentAlpha;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SnackbarKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContentLambda2 implements Function2 {
    public final int selector;
    public final ComposableLambdaImpl content;
    public final Function2 secondaryContent;

    /**
     * This form always sets selector 0 whatever i is; the other constructor takes the selector and
     * lists the two lambdas in the opposite order.
     */
    public SnackbarContentLambda2(ComposableLambdaImpl composableLambdaImpl, Function2 function2, int i) {
        this.selector = 0;
        this.content = composableLambdaImpl;
        this.secondaryContent = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flagsObj) {
        Composer composer = (Composer) obj;
        switch (this.selector) {
            case 0:
                ((Integer) flagsObj).getClass();
                // Selector 0 only type-checks the flags and passes RecomposeScopeImplKt.a(1) on
                // instead of their value.
                SnackbarKt.a(this.content, this.secondaryContent, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 1:
                int intValue = ((Integer) flagsObj).intValue();
                // composer.B gets bit 0 of the flags and whether the two low bits differ from 2,
                // and composer.u() runs instead of the content when it returns false; e.g. flags 2
                // give (0, false) and flags 3 give (1, true).
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    // The nested instance is built through the (Function2, ComposableLambdaImpl)
                    // constructor, so content and secondaryContent keep their roles at each level.
                    CompositionLocalKt.a(ContentAlphaKt.a.b(ContentAlpha.a(1.0f, 0.87f, composer)), ComposableLambdaKt.b(1236486620, new SnackbarContentLambda2(this.secondaryContent, this.content, 2), composer), composer, 56);
                    break;
                } else {
                    composer.u();
                    break;
                }
            case 2:
                int intValue2 = ((Integer) flagsObj).intValue();
                if (composer.B(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextKt.a(MaterialTheme.c(composer).j, ComposableLambdaKt.b(1789628237, new SnackbarContentLambda2(this.secondaryContent, this.content, 3), composer), composer, 48);
                    break;
                } else {
                    composer.u();
                    break;
                }
            default:
                int intValue3 = ((Integer) flagsObj).intValue();
                if (composer.B(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Function2 function2 = this.secondaryContent;
                    ComposableLambdaImpl composableLambdaImpl = this.content;
                    if (function2 != null) {
                        // Each branch passes its own number to composer.K before its content and
                        // calls composer.C after it, keeping the two branches' calls distinct.
                        composer.K(1845823628);
                        SnackbarKt.a(composableLambdaImpl, function2, composer, 0);
                        composer.C();
                        break;
                    } else {
                        composer.K(1845819398);
                        SnackbarKt.d(composableLambdaImpl, composer, 0);
                        composer.C();
                        break;
                    }
                } else {
                    composer.u();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public SnackbarContentLambda2(Function2 function2, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.selector = i;
        this.secondaryContent = function2;
        this.content = composableLambdaImpl;
    }
}
