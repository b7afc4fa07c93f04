/*
 * Re-runs BatchCounterBar with the index, flags and two callbacks captured at construction. It
 * takes the Composer from its first argument and unboxes the integer second argument without using
 * it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvelia.gif.feature.batch.BatchResultScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BatchResultLambda implements Function2 {
    public final Function0 onShare;
    public final int changed;
    public final int index;
    public final Function0 onRetry;
    public final int flags;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // OR-ing 1 into the stored mask sets its lowest bit before updateChangedFlags converts it.
        // For example, a stored changed of 6 is passed in as 7.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BatchResultScreenKt.BatchCounterBar(this.index, this.flags, this.onRetry, this.onShare, composer, n);
        return Unit.INSTANCE;
    }

    public BatchResultLambda(int n, int n2, Function0 function0, Function0 function02, int n3) {
        this.index = n;
        this.flags = n2;
        this.onRetry = function0;
        this.onShare = function02;
        this.changed = n3;
    }
}
