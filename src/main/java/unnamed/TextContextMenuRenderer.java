/*
 * Re-invokes DefaultTextContextMenuDropdownProvider_androidKt.b with a captured id, long value and
 * change mask when Compose calls this Function2.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuRenderer implements Function2 {
    public final int kind;
    public final int id;
    public final long value;
    public final int changedFlags;

    /**
     * Parameter order is id, changedFlags, kind, value, which differs from the field order, so
     * callers must follow this signature.
     */
    public TextContextMenuRenderer(int id, int changedFlags, int kind, long value) {
        this.kind = kind;
        this.id = id;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every kind makes the same call. changedArg is ignored, and changedFlags gets its lowest
        // bit set before it goes through RecomposeScopeImplKt.a.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                DefaultTextContextMenuDropdownProvider_androidKt.b(this.id, this.value, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer currentComposer = (Composer) composerArg;
                DefaultTextContextMenuDropdownProvider_androidKt.b(this.id, this.value, currentComposer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
