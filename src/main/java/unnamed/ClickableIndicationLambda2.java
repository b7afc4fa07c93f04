/*
 * Three-argument Compose callback with two unrelated modes that share one provider function. Mode
 * 0 reads the current indication from the composition, remembers an interaction source only when
 * that indication is not an IndicationNodeFactory, and returns the modifier ClickableKt builds
 * with the provider as the click action. Any other mode serves as a measure block. It reads a Dp
 * value from the provider, turns it into pixels bounded by the incoming constraints, measures the
 * child with constraints adjusted by that pixel value and reports a layout of the measured child's
 * dimensions.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableIndicationLambda2 implements Function3 {
    public final Function0 provider;
    public final int mode;

    public ClickableIndicationLambda2(int mode, Function0 provider) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        MutableInteractionSource interactionSource;
        int currentMode = this.mode;
        Function0 function0 = this.provider;
        switch (currentMode) {
            case 0:
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                composer.K(-756081143);
                Indication indication = (Indication) composer.v(IndicationKt.a);
                // Node-factory indications get a null source here; any other indication gets a
                // source that is kept in the composition and handed back on later passes.
                if (indication instanceof IndicationNodeFactory) {
                    composer.K(-1604682242);
                    composer.C();
                    interactionSource = null;
                } else {
                    composer.K(-1604549624);
                    Object remembered = composer.g();
                    // A new interaction source is created and stored only when the value read back
                    // equals the companion's marker; any other value is reused as the source.
                    if (remembered == Composer.Companion.a) {
                        remembered = InteractionSourceKt.a();
                        composer.D(remembered);
                    }
                    interactionSource = (MutableInteractionSource) remembered;
                    composer.C();
                }
                // The flag true is passed along with the indication and source, and the provider
                // is the function handed to ClickableKt.
                Modifier clickableModifier = ClickableKt.a(Modifier.Companion.a, interactionSource, indication, true, null, function0);
                composer.C();
                return clickableModifier;
            default:
                MeasureScope measureScope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                long constraintsValue = ((Constraints) p3).a;
                // The provider must return a Dp in this mode, because the cast fails for any other
                // type.
                float minHeightDp = ((Dp) function0.invoke()).a;
                // A Dp equal to NaN by Dp.b contributes 0 pixels instead of being converted, and
                // the result is then bounded by the incoming constraints.
                int minHeight = ConstraintsKt.f(!Dp.b(minHeightDp, Float.NaN) ? measureScope.F1(minHeightDp) : 0, constraintsValue);
                Placeable placeable = measurable.L(Constraints.b(constraintsValue, 0, 0, minHeight, 0, 11));
                return MeasureScope.l1(measureScope, placeable.a, placeable.b, new PlaceableLayoutBlock(placeable, 13));
        }
    }

}
