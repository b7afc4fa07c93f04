/*
 * Holds every argument of one TextFieldKt.a call (slots, flag, label state, padding and two change
 * masks) and replays that call when Compose invokes this Function2 with a Composer. Nothing is
 * computed here beyond the masks. Values reach TextFieldKt.a by position, in the order the
 * constructor receives them, so adding or reordering a field means changing the constructor, the
 * copies in invoke and the call together.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable3 implements Function2 {
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function3 decorator;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supporting;
    public final Function2 placeholder;
    public final boolean enabled;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final FloatProducer labelProgress;
    public final ComposableLambdaImpl innerField;
    public final Function2 container;
    public final PaddingValues contentPadding;
    public final int changed;
    public final int changedForce;

    /**
     * Fields are stored as given, with no null checks, and the same captured values are used on
     * every invoke.
     */
    public TextFieldComposable3(Function2 leadingIcon, Function2 trailingIcon, Function3 decorator, Function2 prefix, Function2 suffix, Function2 supporting, Function2 placeholder, boolean enabled, TextFieldLabelPosition.Attached labelPosition, FloatProducer labelProgress, ComposableLambdaImpl innerField, Function2 container, PaddingValues contentPadding, int changed, int changedForce) {
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.decorator = decorator;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supporting = supporting;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.labelPosition = labelPosition;
        this.labelProgress = labelProgress;
        this.innerField = innerField;
        this.container = container;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changedForce = changedForce;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied into locals first; the call reads only these copies and enabled.
        Function2 leadingIcon = this.leadingIcon;
        Function2 trailingIcon = this.trailingIcon;
        Function3 decorator = this.decorator;
        Function2 prefix = this.prefix;
        Function2 suffix = this.suffix;
        Function2 supporting = this.supporting;
        Function2 placeholder = this.placeholder;
        TextFieldLabelPosition.Attached labelPosition = this.labelPosition;
        FloatProducer labelProgress = this.labelProgress;
        ComposableLambdaImpl innerField = this.innerField;
        Function2 container = this.container;
        PaddingValues contentPadding = this.contentPadding;
        // changed gets its lowest bit set before RecomposeScopeImplKt.a, while changedForce goes
        // through without it. For example, changed 6 and changedForce 6 enter as 7 and 6.
        int changed = RecomposeScopeImplKt.a(this.changed | 1);
        int changedForce = RecomposeScopeImplKt.a(this.changedForce);
        // changedArg from the caller is never used; only the captured masks reach TextFieldKt.a.
        TextFieldKt.a(leadingIcon, trailingIcon, decorator, prefix, suffix, supporting, placeholder, this.enabled, labelPosition, labelProgress, innerField, container, contentPadding, (Composer) composerArg, changed, changedForce);
        return Unit.INSTANCE;
    }
}
