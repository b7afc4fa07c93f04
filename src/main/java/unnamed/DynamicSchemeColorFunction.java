/*
 * Maps a DynamicScheme to a result chosen by a case number fixed at construction, for use as a
 * java.util.function.Function. Several cases only check the scheme for null and return null. Case
 * 4 ignores the scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorFunction implements Function {
    /**
     * Selects the branch in apply; values above 27 take the default branch.
     */
    public final int caseId;

    public DynamicSchemeColorFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object apply(Object obj) {
        int caseId = this.caseId;
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (caseId) {
            case 0:
                // getClass acts as a null check: a null scheme throws NullPointerException before
                // null is returned.
                scheme.getClass();
                return null;
            case 1:
                throw null;
            case 2:
                scheme.getClass();
                return null;
            case 3:
                throw null;
            case 4:
                // The one case whose result comes from MaterialDynamicColors.c() rather than from
                // the scheme.
                return MaterialDynamicColors.c();
            case 5:
                scheme.getClass();
                return null;
            case 6:
                scheme.getClass();
                throw null;
            case 7:
                scheme.getClass();
                return null;
            case 8:
                scheme.getClass();
                throw null;
            case 9:
                scheme.getClass();
                return null;
            case 10:
                scheme.getClass();
                return null;
            case 11:
                throw null;
            case 12:
                scheme.getClass();
                return null;
            case 13:
                throw null;
            case 14:
                scheme.getClass();
                return null;
            case 15:
                throw null;
            case 16:
                scheme.getClass();
                return null;
            case 17:
                throw null;
            case 18:
                scheme.getClass();
                return null;
            case 19:
                throw null;
            case 20:
                throw null;
            case 21:
                scheme.getClass();
                return null;
            case 22:
                scheme.getClass();
                throw null;
            case 23:
                scheme.getClass();
                return null;
            case 24:
                throw null;
            case 25:
                scheme.getClass();
                return null;
            case 26:
                throw null;
            case 27:
                scheme.getClass();
                return null;
            default:
                throw null;
        }
    }

    public DynamicSchemeColorFunction(MaterialDynamicColors colors, int i) {
        this.caseId = i;
    }
}
