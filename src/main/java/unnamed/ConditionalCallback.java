/*
 * Wraps a no-argument callback that acts only if enabled was true at construction. Mode 1 calls i
 * on a LegacyPlatformTextInputServiceAdapter, and any other mode invokes target as a Function0.
 * Both paths return Unit.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    public final int mode;
    public final boolean enabled;
    public final Object target;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 1:
                if (this.enabled) {
                    ((LegacyPlatformTextInputServiceAdapter) this.target).i();
                }
                break;
            default:
                if (this.enabled) {
                    ((Function0) this.target).invoke();
                }
                break;
        }
        return unit;
    }

    /**
     * target comes first and mode second; enabled is fixed for the life of the instance.
     */
    public ConditionalCallback(Object target, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.target = target;
    }
}
