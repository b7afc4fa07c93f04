/*
 * Composable restart body that calls OutlinedTextFieldKt.b again with the values captured at
 * creation plus the Composer it receives. It holds fourteen slot and setting values and two int
 * flag words. The slot values are the inner text field, container, leading, trailing, prefix,
 * suffix, supporting and label slots. The settings are the enabled flag, label position, label
 * progress, label-measured callback, a ComposableLambdaImpl and the content padding. These are
 * forwarded in the constructor's parameter order, followed by the Composer and the two adjusted
 * flags.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldContent3 implements Function2 {
    public final boolean $enabled;
    public final Function2 $innerTextField;
    public final Function2 $label;
    public final FloatProducer $labelProgress;
    public final TextFieldLabelPosition.Attached $labelPosition;
    public final Function1 $onLabelMeasured;
    public final Function2 $prefix;
    public final ComposableLambdaImpl $this_OutlinedTextFieldLayout;
    public final Function2 $trailing;
    public final int $$changed;
    /**
     * Second flag word. It is passed through RecomposeScopeImplKt.a without the low bit added.
     */
    public final int $$default;
    public final PaddingValues $contentPadding;
    public final Function3 $container;
    public final Function2 $leading;
    public final Function2 $suffix;
    public final Function2 $supporting;

    /**
     * Parameter order differs from field order: the label slot comes after the
     * ComposableLambdaImpl, and the two int flags come last. A new parameter must therefore take
     * the same position here and in the forwarding call.
     */
    public OutlinedTextFieldContent3(Function2 function2, Function3 function3, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z, TextFieldLabelPosition.Attached attached, FloatProducer floatProducer, Function1 function1, ComposableLambdaImpl composableLambdaImpl, Function2 function27, PaddingValues paddingValues, int i, int i2) {
        this.$innerTextField = function2;
        this.$container = function3;
        this.$leading = function22;
        this.$trailing = function23;
        this.$prefix = function24;
        this.$suffix = function25;
        this.$supporting = function26;
        this.$enabled = z;
        this.$labelPosition = attached;
        this.$labelProgress = floatProducer;
        this.$onLabelMeasured = function1;
        this.$this_OutlinedTextFieldLayout = composableLambdaImpl;
        this.$label = function27;
        this.$contentPadding = paddingValues;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed flags get their low bit set before RecomposeScopeImplKt.a. The default
        // flags go through it as captured.
        int changed = RecomposeScopeImplKt.a(this.$$changed | 1);
        int defaults = RecomposeScopeImplKt.a(this.$$default);
        OutlinedTextFieldKt.b(this.$innerTextField, this.$container, this.$leading, this.$trailing, this.$prefix, this.$suffix, this.$supporting, this.$enabled, this.$labelPosition, this.$labelProgress, this.$onLabelMeasured, this.$this_OutlinedTextFieldLayout, this.$label, this.$contentPadding, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
