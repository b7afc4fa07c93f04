/*
 * Composable lambda that draws one Material 3 icon from captured arguments when invoked as a
 * Function2 with a Composer and an Integer. Mode 0 treats the source as an ImageVector and calls
 * IconKt.b. Any other mode treats it as a Painter and calls IconKt.a. The content description,
 * modifier, tint and default bits pass through unchanged.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final Object source;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    /**
     * Flags captured from the original call; invoke ORs 1 into them before use.
     */
    public final int changed;
    public final int defaultBits;
    public final int mode;

    public IconComposable(Object source, String contentDescription, Modifier modifier, long tint, int changed, int defaultBits, int mode) {
        this.mode = mode;
        this.source = source;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object changedArgument) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        Object iconSource = this.source;
        switch (this.mode) {
            case 0:
                ImageVector imageVector = (ImageVector) iconSource;
                Composer composer = (Composer) obj;
                ((Integer) changedArgument).getClass();
                // The second argument must be a non-null Integer or the cast and getClass throw.
                // The flags come from the stored field with 1 ORed in, so changed 6 becomes 7, and
                // the result then goes through RecomposeScopeImplKt.a.
                int vectorFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                int vectorDefaults = this.defaultBits;
                IconKt.b(imageVector, this.contentDescription, this.modifier, this.tint, composer, vectorFlags, vectorDefaults);
                return unit;
            default:
                Painter painter = (Painter) iconSource;
                Composer painterComposer = (Composer) obj;
                ((Integer) changedArgument).getClass();
                // Same flag derivation as the vector branch: the stored flags with 1 ORed in,
                // passed through RecomposeScopeImplKt.a.
                int painterFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                int painterDefaults = this.defaultBits;
                IconKt.a(painter, this.contentDescription, this.modifier, this.tint, painterComposer, painterFlags, painterDefaults);
                return unit;
        }
    }
}
