/*
 * Adapts a Recomposer into a no-argument Kotlin function that calls its J method and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecomposerCallback implements Function0 {
    public final int index;
    public final Recomposer recomposer;


    public RecomposerCallback(Recomposer recomposer, int index) {
        this.index = index;
        this.recomposer = recomposer;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Recomposer recomposer = this.recomposer;
        // The index picks a branch, yet every branch makes the same single call to J, so the index
        // has no effect.
        switch (index) {
            case 0:
                recomposer.J();
                return unit;
            default:
                recomposer.J();
                return unit;
        }
    }

}
