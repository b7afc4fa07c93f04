/*
 * Chains two one-argument Kotlin functions: invoke passes the same argument to first and then to
 * second, drops both results and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposedFunction1 implements Function1 {
    public final int index;
    public final Function1 first;
    public final Function1 second;

    public ComposedFunction1(Function1 first, Function1 second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Function1 second = this.second;
        Function1 first = this.first;
        // Both branches make the same two calls in the same order, so index does not alter the
        // outcome; if first throws, second is never run.
        switch (index) {
            case 0:
                first.invoke(p0);
                second.invoke(p0);
                return unit;
            default:
                first.invoke(p0);
                second.invoke(p0);
                return unit;
        }
    }
}
