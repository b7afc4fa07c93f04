/*
 * Zero-argument callback that hands one captured BatchItemResult to a one-argument callback when
 * run. All three branches make the same call with the same result, so the outcome does not depend
 * on variant, and the return value is always Unit.
 */
package unnamed;

import com.garvelia.gif.core.batch.BatchItemResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BatchResultCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final BatchItemResult result;

    /**
     * The argument order differs from the field order: the callback comes first and the variant
     * last.
     */
    public BatchResultCallback(Function1 callback, BatchItemResult batchItemResult, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.result = batchItemResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BatchItemResult batchItemResult = this.result;
        Function1 callback = this.callback;
        switch (this.variant) {
            case 0:
                callback.invoke(batchItemResult);
                break;
            case 1:
                callback.invoke(batchItemResult);
                break;
            default:
                callback.invoke(batchItemResult);
                break;
        }
        return unit;
    }
}
