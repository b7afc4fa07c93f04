package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements Function2 {
    public final int id;
    public final Function1 callback;

    /**
     * The id does not change behaviour, because both branches do the same thing.
     */
    public CallbackInvoker(int i, Function1 function1) {
        this.id = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The cast throws for a non-Unit value but lets null through. Only the first
                // argument is passed to the callback.
                Unit unit = (Unit) obj2;
                this.callback.invoke(obj);
                return Unit.INSTANCE;
            default:
                Unit unit2 = (Unit) obj2;
                this.callback.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
