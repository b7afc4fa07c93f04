/*
 * Stores the arguments of a labeled horizontal progress bar call and replays them when Compose
 * invokes it with a composer. The label, three colors and modifier are passed to
 * LabeledHorizontalProgressBar. The flags argument is only unboxed, and the changed flags are
 * computed from the constant 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvelia.gif.theme.app.Md2HorizontalProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Md2ProgressBarLambda implements Function2 {
    public final String label;
    /**
     * All three colors are packed long values, passed through unchanged.
     */
    public final long backgroundColor;
    public final long progressColor;
    public final long trackColor;
    public final Modifier modifier;

    public Md2ProgressBarLambda(String label, long backgroundColor, long progressColor, long trackColor, Modifier modifier, int changed) {
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Md2HorizontalProgressBarKt.LabeledHorizontalProgressBar(label, backgroundColor, progressColor, trackColor, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
