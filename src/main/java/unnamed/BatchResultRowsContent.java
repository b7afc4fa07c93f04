/*
 * Renders a list of batch results as a grid. invoke is a column-scope content lambda. It splits
 * items into consecutive rows of rowSize entries and emits a column node that holds one row node
 * per row. Each row holds one box per item, which calls BatchResultScreenKt.BatchResultItem, plus
 * padding spacers for a short last row. A spacer sized with 8.0f follows every row. The only state
 * is the two final fields set by the constructor; the composer passed in carries everything else
 * through the nested calls.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.garvelia.gif.core.batch.BatchItemResult;
import com.garvelia.gif.feature.batch.BatchResultScreenKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Unit;
import kotlin.collections.SlidingWindowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class BatchResultRowsContent implements Function3 {

    /**
     * Number of cells in each row. A value of zero or less takes the error branch before any row
     * is composed.
     */
    public final int rowSize;
    /**
     * Elements are cast to BatchItemResult when each cell is composed, so an element of another
     * type fails with ClassCastException during composition.
     */
    public final List items;

    public BatchResultRowsContent(int i, List list) {
        this.items = list;
        this.rowSize = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope ColumnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is the boxed int of changed flags that decides the branch below.
        int intValue = ((Number) obj3).intValue();
        ColumnScope.getClass();
        // Two values are passed: bit 0 of the flags, and whether flags & 17 differs from 16. For
        // example, flags 16 give false for the second value and flags 17 give true. When the call
        // returns false, only composer.u() runs and nothing is emitted.
        if (!composer.B(intValue & 1, (intValue & 17) != 16)) {
            composer.u();
        } else {
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier tabNavigationKeysHandler1 = PaddingKt.f(SizeKt.c(companion, 1.0f), 8.0f);
            ColumnMeasurePolicy ColumnMeasurePolicyImpl = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            long w = composer.w();
            int hashCodeImpl = Long.hashCode(w);
            PersistentCompositionLocalMap persistentCompositionLocalMap = composer.y();
            Modifier fillPinnableContainer2 = ComposedModifierKt.c(composer, tabNavigationKeysHandler1);
            ComposeUiNode.b0.getClass();
            Function0 function02 = ComposeUiNode.Companion.b;
            // The same guard comes before the column, every row and every cell: a null from
            // composer.s() ends composition by calling ComposablesKt.a() and then executing throw
            // null.
            if (composer.s() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.t(function02);
            } else {
                composer.z();
            }
            Updater.c(composer, ColumnMeasurePolicyImpl, ComposeUiNode.Companion.f);
            Updater.c(composer, persistentCompositionLocalMap, ComposeUiNode.Companion.e);
            Updater.a(composer, hashCodeImpl, ComposeUiNode.Companion.g);
            Updater.b(composer, ComposeUiNode.Companion.h);
            Updater.c(composer, fillPinnableContainer2, ComposeUiNode.Companion.d);
            composer.K(-1220579538);
            int i = this.rowSize;
            // For a row size of zero or less, the error helper is called with a message built from
            // the size, and invoke returns null instead of Unit.
            if (i <= 0 || i <= 0) {
                MultiTypeCallback.throwIllegalArgumentWithValue(MiscUtils.joinIntAndStrings(i, "size ", " must be greater than zero."));
                return null;
            }
            List items = this.items;
            ArrayList rows;
            // Split the items into rows of rowSize elements; the last row may be shorter
            if (items instanceof RandomAccess) {
                int size = items.size();
                // The capacity is the exact row count. For example, 7 items with rowSize 3 give
                // 7/3 + 1 = 3 rows.
                rows = new ArrayList((size / i) + (size % i == 0 ? 0 : 1));
                // The start >= 0 test stops the loop if start + i overflows to a negative int on a
                // very large size. With 7 items and rowSize 3, start takes the values 0, 3 and 6.
                for (int start = 0; start >= 0 && start < size; start += i) {
                    int chunkSize = size - start;
                    // The chunk size is the smaller of rowSize and the items left. With 7 items
                    // and rowSize 3 the chunks hold 3, 3 and 1 item.
                    if (i <= chunkSize) {
                        chunkSize = i;
                    }
                    ArrayList chunk = new ArrayList(chunkSize);
                    for (int k = 0; k < chunkSize; k++) {
                        chunk.add(items.get(k + start));
                    }
                    rows.add(chunk);
                }
            } else {
                rows = new ArrayList();
                // Lists without random access are read through one iterator, with rowSize passed
                // as both window arguments. Each element it yields is cast to List and kept as one
                // row.
                Iterator windowIterator = SlidingWindowKt.a(items.iterator(), i, i);
                while (windowIterator.hasNext()) {
                    rows.add((List) windowIterator.next());
                }
            }
            Iterator it2 = rows.iterator();
            while (it2.hasNext()) {
                List row = (List) it2.next();
                Modifier modifierC = SizeKt.c(companion, 1.0f);
                Alignment.Vertical vertical = Alignment.Companion.j;
                // Each row node uses a row measure policy built from Arrangement.g(8.0f) and the
                // vertical alignment above, with 6 passed as the flags.
                RowMeasurePolicy measurePolicyA = RowKt.a(Arrangement.g(8.0f), vertical, composer, 6);
                int hashCodeImpl2 = Long.hashCode(composer.w());
                PersistentCompositionLocalMap persistentCompositionLocalMap2 = composer.y();
                Modifier modifierC2 = ComposedModifierKt.c(composer, modifierC);
                ComposeUiNode.b0.getClass();
                Function0 function03 = ComposeUiNode.Companion.b;
                if (composer.s() == null) {
                    ComposablesKt.a();
                    throw null;
                }
                composer.r();
                if (composer.m()) {
                    composer.t(function03);
                } else {
                    composer.z();
                }
                Updater.c(composer, measurePolicyA, ComposeUiNode.Companion.f);
                Updater.c(composer, persistentCompositionLocalMap2, ComposeUiNode.Companion.e);
                Updater.a(composer, hashCodeImpl2, ComposeUiNode.Companion.g);
                Updater.b(composer, ComposeUiNode.Companion.h);
                Updater.c(composer, modifierC2, ComposeUiNode.Companion.d);
                composer.K(-1347719028);
                Iterator it3 = row.iterator();
                while (it3.hasNext()) {
                    BatchItemResult batchItemResult = (BatchItemResult) it3.next();
                    Modifier modifierA = RowScopeInstance.a.a(companion, 1.0f);
                    MeasurePolicy measurePolicyC = BoxKt.c(Alignment.Companion.a, false);
                    int hashCodeImpl3 = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap persistentCompositionLocalMap3 = composer.y();
                    Modifier tabNavigationKeysHandler = ComposedModifierKt.c(composer, modifierA);
                    ComposeUiNode.b0.getClass();
                    Function0 function04 = ComposeUiNode.Companion.b;
                    if (composer.s() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.t(function04);
                    } else {
                        composer.z();
                    }
                    Updater.c(composer, measurePolicyC, ComposeUiNode.Companion.f);
                    Updater.c(composer, persistentCompositionLocalMap3, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCodeImpl3, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, tabNavigationKeysHandler, ComposeUiNode.Companion.d);
                    // Each cell's box gets the same 1.0f modifier as the padding spacers below, so
                    // filled cells and padding are built alike.
                    BatchResultScreenKt.BatchResultItem(batchItemResult, composer, 0);
                    composer.I();
                }
                composer.C();
                composer.K(-1347712762);
                // Fill the remaining cells of a short row with spacers
                for (int srcPos = i - row.size(); srcPos > 0; srcPos--) {
                    SpacerKt.a(composer, RowScopeInstance.a.a(companion, 1.0f));
                }
                composer.C();
                composer.I();
                // This spacer is added after every row, including the last.
                SpacerKt.a(composer, SizeKt.e(companion, 8.0f));
            }
            composer.C();
            composer.I();
        }
        // Both the skipped branch and the composed branch end here. Only the row-size error
        // returns null.
        return Unit.INSTANCE;
    }
}
