/*
 * Zero-argument action that calls a captured one-argument function with a boolean fixed at
 * construction, then returns Unit. Variant 0 passes the stored value unchanged, and any other
 * variant passes its negation. For example, value true with variant 1 calls function(false).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanInvokeThunk implements Function0 {
    public final int variant;
    public final Function1 function;
    public final boolean value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function;
        Object argument;
        switch (this.variant) {
            case 0:
                function = this.function;
                argument = Boolean.valueOf(this.value);
                break;
            default:
                function = this.function;
                argument = Boolean.valueOf(!this.value);
                break;
        }
        function.invoke(argument);
        return Unit.INSTANCE;
    }

    public BooleanInvokeThunk(Function1 function, boolean value, int variant) {
        this.variant = variant;
        this.function = function;
        this.value = value;
    }
}
