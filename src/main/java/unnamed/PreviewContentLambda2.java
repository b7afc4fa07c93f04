/*
 * Composable body for a preview. When the Composer says the body must run, it calls composer.L
 * with the default provider. It then hands the adapter a composable lambda that builds a
 * PreviewClockComposable from the captured class name, method name, parameter class and index,
 * adapter and start time. Otherwise it calls composer.u.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda2 implements Function2 {
    public final DefaultProviderLambda defaultProvider;
    public final ComposeViewAdapter adapter;
    public final String className;
    public final String methodName;
    public final Class parameterClass;
    public final int parameterIndex;
    public final long startTime;

    public PreviewContentLambda2(DefaultProviderLambda defaultProviderLambda, ComposeViewAdapter composeViewAdapter, String str, String str2, Class cls, int i, long j) {
        this.defaultProvider = defaultProviderLambda;
        this.adapter = composeViewAdapter;
        this.className = str;
        this.methodName = str2;
        this.parameterClass = cls;
        this.parameterIndex = i;
        this.startTime = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = ComposeViewAdapter.s;
        // The int argument decides whether to run. Bit 0 is passed to B as is. The second argument
        // is true unless the low two bits equal 2, so flags 2 give false and flags 3 give true.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            composer.L(this.defaultProvider);
            ComposeViewAdapter composeViewAdapter = this.adapter;
            composeViewAdapter.a(ComposableLambdaKt.b(-1310372571, new PreviewClockComposable(this.className, this.methodName, this.parameterClass, this.parameterIndex, composeViewAdapter, this.startTime), composer), composer, 6);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
