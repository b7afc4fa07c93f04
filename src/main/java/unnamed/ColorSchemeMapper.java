/*
 * Maps its argument to a color or tone pair chosen by a variant number fixed at construction,
 * using the MaterialDynamicColors instance it holds. Pair variants call two of that instance's
 * methods in a set order and then return a new ToneDeltaPair built with no arguments. Single
 * variants return one method's result directly. The argument is cast to DynamicScheme first, so
 * any other type throws ClassCastException before a branch runs.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaPair;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {
    /**
     * Variants 0 and 3 share the e() then d() sequence, 1 and 7 share i() then h(), and 2 and 9
     * share g() then f(). Variant 13 matches the default, which also handles any value from 15 up
     * or below 0.
     */
    public final int variant;

    public final MaterialDynamicColors colors;

    public ColorSchemeMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.variant = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        MaterialDynamicColors materialDynamicColors = this.colors;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                materialDynamicColors.e();
                materialDynamicColors.d();
                return new ToneDeltaPair();
            case 1:
                materialDynamicColors.i();
                materialDynamicColors.h();
                return new ToneDeltaPair();
            case 2:
                materialDynamicColors.g();
                materialDynamicColors.f();
                return new ToneDeltaPair();
            case 3:
                materialDynamicColors.e();
                materialDynamicColors.d();
                return new ToneDeltaPair();
            // Variants 4 to 6, 8, 10 to 12 and 14 return one color directly instead of a
            // ToneDeltaPair.
            case 4:
                return materialDynamicColors.d();
            case 5:
                return materialDynamicColors.a();
            case 6:
                return materialDynamicColors.e();
            case 7:
                materialDynamicColors.i();
                materialDynamicColors.h();
                return new ToneDeltaPair();
            case 8:
                return materialDynamicColors.f();
            case 9:
                materialDynamicColors.g();
                materialDynamicColors.f();
                return new ToneDeltaPair();
            case 10:
                return materialDynamicColors.h();
            case 11:
                return materialDynamicColors.i();
            case 12:
                return materialDynamicColors.g();
            case 13:
                materialDynamicColors.b();
                materialDynamicColors.a();
                return new ToneDeltaPair();
            case 14:
                return materialDynamicColors.b();
            default:
                materialDynamicColors.b();
                materialDynamicColors.a();
                return new ToneDeltaPair();
        }
    }
}
