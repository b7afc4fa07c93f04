/*
 * Adapts an ItemFilter into a java.util.function.Predicate by invoking the filter on each tested
 * object and returning its result as a boolean.
 */
package unnamed;

import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager;

import java.util.LinkedHashMap;
import java.util.function.Predicate;

public final class KeyframeFilterPredicate
implements Predicate {
    public final ItemFilter filter;

    @Override
    public final boolean test(Object obj) {
        LinkedHashMap keyframeMap = KeyframeManager.keyframeMap;
        // The result is cast to Boolean and unboxed, so a null or non-Boolean result throws.
        return (Boolean)this.filter.invoke(obj);
    }

    public KeyframeFilterPredicate(ItemFilter itemFilter) {
        this.filter = itemFilter;
    }
}
