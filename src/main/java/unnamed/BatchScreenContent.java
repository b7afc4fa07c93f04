/*
 * A Compose content lambda that renders one BatchItemResult, either as its detail view or as its
 * list item, depending on screenType.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvelia.gif.core.batch.BatchItemResult;
import com.garvelia.gif.feature.batch.BatchDetailScreenKt;
import com.garvelia.gif.feature.batch.BatchResultScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BatchScreenContent implements Function2 {
    public final int screenType;
    public final BatchItemResult result;

    public BatchScreenContent(BatchItemResult result, int ignored, int screenType) {
        this.screenType = screenType;
        this.result = result;
    }

        @Override
        public Object invoke(Object composer, Object changed) {
            int i = screenType;
            Unit unit = Unit.INSTANCE;
            final BatchItemResult result = this.result;
            Composer composer2 = (Composer) composer;
            ((Number) changed).intValue();
            // screenType 0 selects ResultDetails, and any other value falls through to
            // BatchResultItem; both get the composer and RecomposeScopeImplKt.a(1) as the flag
            // argument, and the lambda always returns Unit.
            switch (i) {
                case 0:
                    BatchDetailScreenKt.ResultDetails(result, composer2, RecomposeScopeImplKt.a(1));
                    break;
                default:
                    BatchResultScreenKt.BatchResultItem(result, composer2, RecomposeScopeImplKt.a(1));
                    break;
            }
            return unit;
        }
}
