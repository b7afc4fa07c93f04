/*
 * Builds a new Throwable from a given one, using a stored reflective constructor whose signature
 * is chosen by kind. Kind 0 passes (message, cause) and kind 1 passes (message) and then calls
 * initCause. Kind 2 passes (cause), and any other kind calls with no arguments and then calls
 * initCause. Any failure inside is rethrown as it is, without wrapping.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionRecreator implements Function1 {


    public final int kind;
    /**
     * Its parameter list must match the chosen kind, or newInstance throws
     * IllegalArgumentException, which is rethrown.
     */
    public final Constructor constructor;


    public ExceptionRecreator(Constructor constructor, int kind) {
        this.kind = kind;
        this.constructor = constructor;
    }


    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Constructor constructor = this.constructor;
            Throwable th = (Throwable) obj;
            switch (kind) {
                case 0:
                    int i = ExceptionsConstructorKt.a;
                    Object objA = constructor.newInstance(th.getMessage(), th);
                    objA.getClass();
                    return (Throwable) objA;
                case 1:
                    int i2 = ExceptionsConstructorKt.a;
                    Object objA2 = constructor.newInstance(th.getMessage());
                    objA2.getClass();
                    Throwable th4 = (Throwable) objA2;
                    // initCause throws IllegalStateException if the constructor already set a
                    // cause; the catch below rethrows that exception as well.
                    th4.initCause(th);
                    return th4;
                case 2:
                    int i3 = ExceptionsConstructorKt.a;
                    Object objA3 = constructor.newInstance(th);
                    objA3.getClass();
                    return (Throwable) objA3;
                default:
                    int i4 = ExceptionsConstructorKt.a;
                    // A null argument array is accepted by Constructor.newInstance for a
                    // constructor with no parameters.
                    Object objA4 = constructor.newInstance(null);
                    objA4.getClass();
                    Throwable th5 = (Throwable) objA4;
                    th5.initCause(th);
                    return th5;
            }
        } catch (Throwable th6) {
            throw rethrow(th6);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception be thrown without
     * declaring it, and the RuntimeException return type lets the call site write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
