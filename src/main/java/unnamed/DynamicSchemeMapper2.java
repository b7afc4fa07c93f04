/*
 * Maps a DynamicScheme to a result chosen by a selector fixed at construction, with cases 0 to 28
 * and a default. Selector 7 returns MaterialDynamicColors.c(); every other selector either calls
 * getClass() on the scheme and returns null, or throws.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper2 implements Function {
    public final int selector;

    public DynamicSchemeMapper2(int i) {
        this.selector = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The cast runs before the selector is checked, so a non-null argument of another type
        // throws ClassCastException for every selector.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.selector) {
            case 0:
                // getClass() only makes a null scheme throw NullPointerException; otherwise this
                // case returns null.
                dynamicScheme.getClass();
                return null;
            case 1:
                // In Java, `throw null` throws a NullPointerException, so this and each other bare
                // `throw null` case fail on every call whatever the input.
                throw null;
            case 2:
                dynamicScheme.getClass();
                return null;
            case 3:
                dynamicScheme.getClass();
                // Here a null scheme throws NullPointerException from getClass() and a non-null
                // one from `throw null`, so this case throws either way.
                throw null;
            case 4:
                throw null;
            case 5:
                dynamicScheme.getClass();
                return null;
            case 6:
                throw null;
            case 7:
                // Selector 7 is the only case whose result comes from another call, and it never
                // touches the scheme, so a null scheme does not fail here.
                return MaterialDynamicColors.c();
            case 8:
                dynamicScheme.getClass();
                return null;
            case 9:
                throw null;
            case 10:
                dynamicScheme.getClass();
                return null;
            case 11:
                throw null;
            case 12:
                dynamicScheme.getClass();
                return null;
            case 13:
                dynamicScheme.getClass();
                return null;
            case 14:
                dynamicScheme.getClass();
                throw null;
            case 15:
                dynamicScheme.getClass();
                return null;
            case 16:
                throw null;
            case 17:
                dynamicScheme.getClass();
                return null;
            case 18:
                throw null;
            case 19:
                dynamicScheme.getClass();
                return null;
            case 20:
                throw null;
            case 21:
                dynamicScheme.getClass();
                return null;
            case 22:
                dynamicScheme.getClass();
                throw null;
            case 23:
                dynamicScheme.getClass();
                throw null;
            case 24:
                dynamicScheme.getClass();
                return null;
            case 25:
                dynamicScheme.getClass();
                throw null;
            case 26:
                dynamicScheme.getClass();
                return null;
            case 27:
                throw null;
            case 28:
                dynamicScheme.getClass();
                return null;
            // Selectors above 28 and negatives land here and throw.
            default:
                throw null;
        }
    }

    /**
     * Sets only the selector, giving the same behaviour as the one-argument constructor.
     */
    public DynamicSchemeMapper2(MaterialDynamicColors colors, int i) {
        this.selector = i;
    }
}
