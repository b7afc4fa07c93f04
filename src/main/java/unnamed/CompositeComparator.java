/*
 * Comparator whose rule is picked by variant, with target holding whatever that rule needs: an
 * array of selector functions, a MaterialButtonGroup, or a two-argument function. Each variant
 * must be paired with the matching target type, because compare casts target without checking and
 * a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeComparator implements Comparator {
    public final int variant;
    public final Object target;

    public CompositeComparator(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function1[] selectors = (Function1[]) this.target;
                // Stays 0 when the array is empty or every selector ties, so such elements compare
                // as equal.
                int result = 0;
                // The first selector that tells the two apart decides the order.
                for (Function1 selector : selectors) {
                    // compareValues orders null before any non-null value; e.g. a selector
                    // yielding null for the first element and 3 for the second gives a negative
                    // result.
                    int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                return result;
            }
            case 1: {
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) this.target;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                int groupConstant = MaterialButtonGroup.k;
                // Buttons are ordered by field o first, false before true, then by pressed state
                // with unpressed first, and finally by their position among the group's children.
                int checkedOrder = Boolean.valueOf(materialButton.o).compareTo(Boolean.valueOf(materialButton2.o));
                if (checkedOrder != 0) {
                    return checkedOrder;
                }
                int pressedOrder = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                if (pressedOrder != 0) {
                    return pressedOrder;
                }
                return Integer.compare(materialButtonGroup.indexOfChild(materialButton), materialButtonGroup.indexOfChild(materialButton2));
            }
            default: {
                Comparator[] comparators = SemanticsSortKt.a;
                // Any other variant defers wholly to the stored function and unboxes whatever
                // Number it returns to an int.
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
            }
        }
    }
}
