/*
 * Recomposition lambda for a progress indicator call. It keeps the modifier, color, stroke width,
 * track color, cap, progress and two flag ints, and on invoke passes them all to
 * ProgressIndicatorKt.a with the composer it receives.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final float progress;
    public final int changed;
    public final int defaultFlags;

    public ProgressIndicatorLambda(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float progress, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.progress = progress;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The stored changed value has its lowest bit set before updateChangedFlags; for example,
        // a stored 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // defaultFlags is passed as it is, without the bit adjustment applied to changed.
        ProgressIndicatorKt.a(modifier, color, this.strokeWidth, trackColor, strokeCap, progress, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
