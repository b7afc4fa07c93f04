/*
 * Content lambda that wraps SelectionHandleContent in CompositionLocalKt.a, together with the
 * value that CompositionLocalsKt.s.b builds from the captured ViewConfiguration. The handle's
 * position, enabled flag, modifier and offset provider are captured at construction and passed
 * through.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLocalsContent implements Function2 {
    public final ViewConfiguration viewConfiguration;
    public final long position;
    public final boolean enabled;
    public final Modifier modifier;
    public final OffsetProvider offsetProvider;

    public ComposeLocalsContent(ViewConfiguration viewConfiguration, long position, boolean enabled,
                                Modifier modifier, OffsetProvider offsetProvider) {
        this.viewConfiguration = viewConfiguration;
        this.position = position;
        this.enabled = enabled;
        this.modifier = modifier;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o2;
        // The int argument is the changed-flags word. composer.B receives its bit 0 and whether
        // its low two bits differ from 2. For example, flags 2 give (0, false) and flags 3 give
        // (1, true). When B returns false, only composer.u runs.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            // ComposableLambdaKt.b wraps the inner content under a fixed key. 56 is passed as the
            // outer call's flags.
            CompositionLocalKt.a(CompositionLocalsKt.s.b(this.viewConfiguration),
                    ComposableLambdaKt.b(1260045569, new SelectionHandleContent(this.position, this.enabled, this.modifier, this.offsetProvider), composer),
                    composer,
                    56);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
