/*
 * A Function0 whose kind, fixed at construction, picks one of several default values: a fixed
 * material Colors set, three serializers, a map of CharDirectionality entries, a Material3 color
 * scheme built from zero colors, top-app-bar and alert-dialog override singletons, a random int,
 * Boolean.TRUE, a SolidColor or null. Every kind from 0 to 27 has its own case, and many of them
 * just return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import com.garvelia.common.color.ColorItem;
import com.garvelia.common.color.ColorSource;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gif.feature.gifmaker.sticker.state.AdvanceTextStickerState;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.text.CharDirectionality;

/* Supplies a default value; which one is chosen by kind. */
public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 20:
                throw null;
            case 21:
                throw null;
            case 27:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = ColorsKt.a;
                long primary = ColorKt.d(4284612846L);
                long primaryVariant = ColorKt.d(4281794739L);
                long secondary = ColorKt.d(4278442694L);
                long secondaryVariant = ColorKt.d(4278290310L);
                long surfaceColor = Color.c;
                long error = ColorKt.d(4289724448L);
                long contentColor = Color.b;
                // The twelve arguments repeat two colors: surfaceColor fills positions 5, 6, 8 and
                // 12, and contentColor fills positions 9 to 11.
                return new Colors(primary, primaryVariant, secondary, secondaryVariant, surfaceColor, surfaceColor, error, surfaceColor, contentColor, contentColor, contentColor, surfaceColor);
            case 23:
                return ColorItem.colorSourceSerializer();
            case 1:
                return AdvanceTextStickerState.getMatrixSerializer();
            case 26:
                return ColorSource.serializer4();
            case 22:
                EnumEntries enumEntries = CharDirectionality.d;
                // The capacity computed from the entries and 10 is raised to 16 when smaller, so
                // the map never starts below a capacity of 16.
                int capacity = MapsKt.e(CollectionsKt.p(enumEntries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                // Each entry is keyed by its int field a; two entries with the same value would
                // keep only the later one, and iteration follows entry order because the map is a
                // LinkedHashMap.
                for (Object next : (AbstractList) enumEntries) {
                    linkedHashMap.put(Integer.valueOf(((CharDirectionality) next).a), next);
                }
                return linkedHashMap;
            case 24:
                return ColorSchemeKt.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 0:
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
                // 65536 through 2147483647, so the result is never below 65536 and cannot
                // overflow, because 2147418112 + 65536 - 1 is Integer.MAX_VALUE.
                return Integer.valueOf(Random.a.d().nextInt(2147418112) + 65536);
            case 12:
                return unit;
            case 4:
                int appBarField = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.a;
            case 13:
                return unit;
            case 5:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AutofillHighlightKt.a;
                return new SolidColor(ColorKt.b(1308617531));
            case 17:
                return unit;
            case 25:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = ColorSchemeKt.a;
                return Boolean.TRUE;
            case 11:
                return unit;
            case 18:
                return unit;
            case 3:
                int appBarField2 = AppBarKt.a;
                return DefaultSingleRowTopAppBarOverride.a;
            case 14:
                return unit;
            case 6:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal3 = BasicText_androidKt.a;
                // Kind 6 returns null rather than Unit.
                return null;
            case 7:
                List list = BatchCompressScreenKt.widthOptions;
                return unit;
            case 15:
                return unit;
            case 9:
                return unit;
            case 16:
                return unit;
            case 19:
                return unit;
            case 8:
                return unit;
            case 10:
                return unit;
            case 2:
                PaddingValuesImpl paddingValuesImpl = AlertDialogKt.a;
                return DefaultBasicAlertDialogOverride.a;
            // No kind from 0 to 27 reaches this branch; any value outside that range returns Unit.
            default:
                return unit;
        }
    }
}
