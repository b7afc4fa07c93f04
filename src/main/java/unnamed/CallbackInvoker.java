/*
 * Adapts a one-argument callback to a two-argument function: the first argument is passed on, the
 * second is cast to Unit and otherwise unused, and Unit.INSTANCE is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements Function2 {
    public final int kind;
    public final Function1 callback;

    /**
     * The kind does not change behaviour, because both branches do the same thing.
     */
    public CallbackInvoker(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object unitArg) {
        switch (this.kind) {
            case 0:
                // The cast still runs, so a non-Unit second argument throws ClassCastException
                // before the callback is called.
                Unit unit = (Unit) unitArg;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            default:
                Unit unit2 = (Unit) unitArg;
                this.callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
