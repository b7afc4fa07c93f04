/*
 * A Function2 that takes a Composer and an int, calls BatchCompressScreenKt.BatchActionBar with
 * the captured enabled flag and the two Function0 callbacks, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvelia.gif.feature.batch.BatchCompressScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BatchCompressScreenLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;

    public BatchCompressScreenLambda(boolean z, Function0 function0, Function0 function02, int i) {
        this.enabled = z;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Composer is passed straight through, and the last argument is always
        // RecomposeScopeImplKt.a(1), whatever int the caller supplied.
        BatchCompressScreenKt.BatchActionBar(this.enabled, this.onPrimaryClick, this.onSecondaryClick, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
