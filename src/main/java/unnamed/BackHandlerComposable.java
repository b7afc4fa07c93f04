/*
 * Re-runs BackHandlerKt.a with a captured enabled flag, onBack callback and two change masks
 * whenever Compose invokes this Function2 with a Composer.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerComposable implements Function2 {
    public final boolean enabled;
    public final Function0 onBack;
    public final int changed;
    public final int changedForce;

    public BackHandlerComposable(boolean enabledParam, Function0 onBackParam, int changedParam, int changedForceParam) {
        this.enabled = enabledParam;
        this.onBack = onBackParam;
        this.changed = changedParam;
        this.changedForce = changedForceParam;
    }

    /**
     * The second argument is ignored. The stored changed mask gets its lowest bit set before it
     * goes to RecomposeScopeImplKt.a, while changedForce is passed on unchanged. For example,
     * changed 4 enters as 5.
     */
    @Override
    public final Object invoke(Object composerAny, Object changedAny) {
        BackHandlerKt.a(this.enabled, this.onBack, (Composer) composerAny, RecomposeScopeImplKt.a(this.changed | 1), this.changedForce);
        return Unit.INSTANCE;
    }
}
