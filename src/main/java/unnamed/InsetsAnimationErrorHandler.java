/*
 * Three-argument callback taking a Throwable, a WindowInsetsAnimationController and a
 * CoroutineContext. It casts each argument and returns Unit without acting on any of them.
 */
package unnamed;

import android.view.WindowInsetsAnimationController;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class InsetsAnimationErrorHandler implements Function3 {
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // Each cast still throws ClassCastException if an argument has the wrong type.
        Throwable e = (Throwable) o;
        WindowInsetsAnimationController windowController = (WindowInsetsAnimationController) o2;
        CoroutineContext coroutineContext = (CoroutineContext) o3;
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
