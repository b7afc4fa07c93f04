/*
 * Calls a preview composable by class and method name through ComposableInvoker.c, using arguments
 * that PreviewUtils_androidKt.c builds from previewClass and previewIndex. If that call fails, the
 * deepest reflective cause is stored in the adapter's ThreadSafeException before the original
 * error is rethrown.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposableInvoker;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.PreviewUtils_androidKt;
import androidx.compose.ui.tooling.ThreadSafeException;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposePreviewRunnable implements Function0 {
    public final String className;
    public final String methodName;
    public final Composer composer;
    public final Class previewClass;
    public final int previewIndex;
    public final ComposeViewAdapter adapter;

    public ComposePreviewRunnable(String className, String methodName, Composer composer, Class previewClass, int previewIndex, ComposeViewAdapter adapter) {
        this.className = className;
        this.methodName = methodName;
        this.composer = composer;
        this.previewClass = previewClass;
        this.previewIndex = previewIndex;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        String className = this.className;
        String methodName = this.methodName;
        Composer composer = this.composer;
        Class previewClass = this.previewClass;
        int previewIndex = this.previewIndex;
        ComposeViewAdapter adapter = this.adapter;
        int i = ComposeViewAdapter.s;
        try {
            // Arrays.copyOf hands the invoker a fresh array of the same length, not the array
            // returned here.
            Object[] args = PreviewUtils_androidKt.c(previewIndex, previewClass);
            ComposableInvoker.c(className, methodName, composer, Arrays.copyOf(args, args.length));
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Unwrap reflection wrappers to record the underlying failure
            Throwable cause = error;
            // Stops at the first cause that is not a ReflectiveOperationException or that has no
            // cause of its own. For example, an InvocationTargetException wrapping an
            // IllegalStateException records the IllegalStateException.
            while ((cause instanceof ReflectiveOperationException) && cause.getCause() != null) {
                cause = cause.getCause();
            }
            ThreadSafeException threadSafeException = adapter.i;
            // Field a is written while holding the lock on field b, so code that reads a under the
            // same lock sees the stored cause.
            synchronized (threadSafeException.b) {
                threadSafeException.a = cause;
            }
            // The original, still-wrapped error propagates, not the unwrapped cause.
            throw error;
        }
    }
}
