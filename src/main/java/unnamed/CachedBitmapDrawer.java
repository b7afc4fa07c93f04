/*
 * A Function1 over CacheDrawScope that bundles a bitmap provider, a filter switch and a tint into
 * a ScopeAction, passes it to the scope's g call and returns what that call gives.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Builds the cached draw result from a half-width bitmap and a tint filter. */
public final class CachedBitmapDrawer implements Function1 {
    public final Function0 bitmapProvider;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        Function0 function0 = this.bitmapProvider;
        boolean z = this.useFilter;
        // The upper 32 bits of the packed long are reinterpreted as a float and halved: a float of
        // 300.0 becomes 150.0, which is passed with the scope to build ScopeAction's third
        // argument.
        float intBitsToFloat = Float.intBitsToFloat((int) (cacheDrawScope.a.e() >> 32));
        long j = this.tintColor;
        float f = 2;
        // The tint long is turned into a ColorFilter anew on every invocation, through
        // ColorFilter.Companion.a.
        return cacheDrawScope.g(new ScopeAction(function0, z, AndroidSelectionHandles_androidKt.d(cacheDrawScope, intBitsToFloat / f), ColorFilter.Companion.a(j)));
    }

    public CachedBitmapDrawer(long tintColor, Function0 function0, boolean z) {
        this.tintColor = tintColor;
        this.bitmapProvider = function0;
        this.useFilter = z;
    }

    public final long tintColor;
    public final boolean useFilter;
}
