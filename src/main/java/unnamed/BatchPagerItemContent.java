/*
 * Builds the content of one Compose pager page for a batch of results. Given the PagerScope, the
 * page index and a Composer, it reads the BatchItemResult at that index from a snapshot list and
 * shows it with BatchItemCard. onRetry and onDelete go to the card unchanged. The card's open
 * callback is a BatchCompletionHandler built from the coroutine scope, the same list and onOpen.
 * It is stored in the Composer and rebuilt only when the scope or onOpen is reported changed, or
 * when the stored value is Composer.Companion.a.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.garvelia.gif.core.batch.BatchItemResult;
import com.garvelia.gif.feature.batch.BatchCompletionHandler;
import com.garvelia.gif.feature.batch.BatchDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class BatchPagerItemContent implements Function4 {
    public final SnapshotStateList items;
    public final Function1 onRetry;
    public final Function1 onDelete;
    public final CoroutineScope scope;
    public final Function1 onOpen;

    public BatchPagerItemContent(SnapshotStateList items, Function1 onRetry, Function1 onDelete,
                                 CoroutineScope scope, Function1 onOpen) {
        this.items = items;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.scope = scope;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        PagerScope pagerScope = (PagerScope) o;
        int page = (Integer) o2;
        Composer composer = (Composer) o3;
        Integer ignored = (Integer) o4;
        // getClass() only null-checks the pager scope, which is not used for anything else.
        pagerScope.getClass();

        SnapshotStateList list = items;
        // This guard keeps list.get from throwing IndexOutOfBoundsException when the index is at
        // or past the size, for example page 3 of a 3-item list. Those pages get only the K and C
        // calls with a different key.
        if (page < list.size()) {
            composer.K(85874144);
            BatchItemResult result = (BatchItemResult) list.get(page);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.l(scope);
            Function1 onOpen = this.onOpen;
            // The non-short-circuit | makes composer.J run for onOpen even when the scope check
            // has already reported a change.
            boolean changed = scopeChanged | composer.J(onOpen);

            Object value = composer.g();
            // A stored value is reused unless changed is true or the stored value equals
            // Composer.Companion.a. Otherwise a new handler over the same list is built and passed
            // to composer.D.
            if (changed || value == Composer.Companion.a) {
                value = new BatchCompletionHandler(scope, list, onOpen);
                composer.D(value);
            }
            Function1 function = (Function1) value;
            BatchDetailScreenKt.BatchItemCard(result, onRetry, this.onDelete, function, composer, 0);
            composer.C();
        } else {
            composer.K(86639100);
            composer.C();
        }
        return Unit.INSTANCE;
    }
}
