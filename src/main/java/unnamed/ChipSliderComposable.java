/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and an Integer, the value of variant choosing which. Variant 0 passes label, selection,
 * click callback, modifier, icon and packed value to CapsuleChipKt.a; variant 1 passes a
 * SliderState to SliderDefaults.b; any other variant passes a MutableInteractionSource to
 * SliderDefaults.a. The first constructor always sets variant 0, the second takes the variant as
 * given, and every field is fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvelia.gif.feature.batch.widget.CapsuleChipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipSliderComposable implements Function2 {
    public final int variant;
    /**
     * Holds the label String for variant 0 and the SliderDefaults receiver for every other
     * variant; invoke casts it to match.
     */
    public final Object subject;
    public final Object target;
    public final Modifier modifier;
    public final Object appearance;
    public final boolean enabled;
    public final long packedValue;
    /**
     * For variant 0 this is the constructor's defaultFlags, passed as the last argument; for the
     * slider variants it is the changed value, ORed with 1 before it goes to
     * RecomposeScopeImplKt.a.
     */
    public final int flags;

    public ChipSliderComposable(String label, boolean selected, Function0 onClick, Modifier modifier, Integer icon, long packedValue, int changed, int defaultFlags) {
        this.variant = 0;
        this.subject = label;
        this.enabled = selected;
        this.target = onClick;
        this.modifier = modifier;
        this.appearance = icon;
        this.packedValue = packedValue;
        this.flags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Every branch casts and unboxes the Integer argument but uses its value no
                // further, so a null second argument throws NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CapsuleChipKt.a((String) this.subject, this.enabled, (Function0) this.target, this.modifier, (Integer) this.appearance, this.packedValue, composer, RecomposeScopeImplKt.a(1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                SliderDefaults defaults = (SliderDefaults) this.subject;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SliderDefaults companion = SliderDefaults.a;
                // Example: flags 6 becomes RecomposeScopeImplKt.a(7), whereas variant 0 always
                // passes RecomposeScopeImplKt.a(1).
                defaults.b((SliderState) this.target, this.modifier, (SliderColors) this.appearance, this.enabled, this.packedValue, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                SliderDefaults defaults = (SliderDefaults) this.subject;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SliderDefaults companion = SliderDefaults.a;
                defaults.a((MutableInteractionSource) this.target, this.modifier, (SliderColors) this.appearance, this.enabled, this.packedValue, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public ChipSliderComposable(SliderDefaults sliderDefaults, Object target, Modifier modifier, SliderColors sliderColors, boolean enabled, long packedValue, int changed, int variant) {
        this.variant = variant;
        this.subject = sliderDefaults;
        this.target = target;
        this.modifier = modifier;
        this.appearance = sliderColors;
        this.enabled = enabled;
        this.packedValue = packedValue;
        this.flags = changed;
    }
}
