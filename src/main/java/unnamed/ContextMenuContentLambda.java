/*
 * Composable content lambda that, when invoked with a Composer, forwards that Composer and the
 * stored callback to the provider's b method with RecomposeScopeImplKt.a(7) as flags, then returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuContentLambda implements Function2 {
    public final int selector;
    public final Function0 callback;
    public final BasicTextContextMenuProvider provider;

    public ContextMenuContentLambda(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0, int i, int variant) {
        this.selector = variant;
        this.provider = basicTextContextMenuProvider;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flagsObj) {
        // The second argument is cast to Integer and getClass() is called on it, so a non-Integer
        // throws ClassCastException and null throws NullPointerException; its value is otherwise
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) flagsObj).getClass();
        // Both selector branches make the same call, so the selector does not change what this
        // lambda does.
        switch (this.selector) {
            case 0:
                this.provider.b(RecomposeScopeImplKt.a(7), (Composer) obj, this.callback);
                break;
            default:
                this.provider.b(RecomposeScopeImplKt.a(7), (Composer) obj, this.callback);
                break;
        }
        return Unit.INSTANCE;
    }
}
