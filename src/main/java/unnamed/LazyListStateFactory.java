/*
 * Each call returns a new LazyListState. Its first visible item is the captured index and its
 * scroll offset within that item is 0.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyListStateFactory implements Function0 {
    public final int $initialIndex;

    public LazyListStateFactory(int i) {
        this.$initialIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListMeasureResult lazyListMeasureResult = LazyListStateKt.a;
        return new LazyListState(this.$initialIndex, 0);
    }
}
