/*
 * Function from a DynamicScheme to a per-kind result. The kind field, fixed at construction,
 * selects the branch in apply. Some kinds null-check the scheme and return null. Kind 27 builds a
 * DynamicColor named background that is wired with two new mappers of kinds 20 and 21. Every
 * remaining kind throws NullPointerException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Objects;
import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {
    // Selects which mapping this instance performs.
    public final int kind;

    public DynamicSchemeMapper(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object arg) {
        // The cast runs before the switch, so every kind needs a DynamicScheme or null argument.
        DynamicScheme scheme = (DynamicScheme) arg;
        switch (this.kind) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 15:
            case 18:
            case 20:
            case 22:
            case 23:
            case 25:
            case 28:
                Objects.requireNonNull(scheme);
                return null;
            case 1:
            case 3:
            case 19:
                Objects.requireNonNull(scheme);
                throw new NullPointerException();
            case 27:
                // For a non-null scheme, nested mapper 20 returns null and mapper 21 falls to the
                // default branch and throws.
                return new DynamicColor("background", new DynamicSchemeMapper(20), new DynamicSchemeMapper(21), true, null, null, null);
            default:
                throw new NullPointerException();
        }
    }

    public DynamicSchemeMapper(MaterialDynamicColors colors, int kind) {
        this.kind = kind;
    }
}
