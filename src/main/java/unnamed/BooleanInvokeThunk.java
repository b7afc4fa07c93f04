package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred call: variant 0 passes value to function, and any other variant passes its negation.
 * The result of function is dropped and Unit is returned.
 */
public final class BooleanInvokeThunk implements Function0 {
    public final int variant;
    public final Function1 function;
    public final boolean value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1;
        Object valueOf;
        switch (this.variant) {
            case 0:
                function1 = this.function;
                valueOf = Boolean.valueOf(this.value);
                break;
            default:
                function1 = this.function;
                valueOf = Boolean.valueOf(!this.value);
                break;
        }
        function1.invoke(valueOf);
        return Unit.INSTANCE;
    }

    public BooleanInvokeThunk(Function1 function1, boolean z, int i) {
        this.variant = i;
        this.function = function1;
        this.value = z;
    }
}
