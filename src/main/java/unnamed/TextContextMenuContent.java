/*
 * Wraps one of five text context menu provider composables as a (Composer, Number) function so the
 * call can run again later with the same modifier, content and flags. Kinds 0 and 1 call the
 * toolbar provider's a and b. Kind 2 calls the dropdown provider's d, kind 3 calls the platform
 * defaults' b, and any other value calls the platform defaults' a. Every branch discards the
 * incoming number and passes the stored changed value, with its low bit set, through
 * RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    /**
     * Flags captured when the wrapper was built and reused on every invoke.
     */
    public final int changed;

    public TextContextMenuContent(Modifier modifier, ComposableLambdaImpl content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        ComposableLambdaImpl content = this.content;
        Modifier modifier = this.modifier;
        // The cast happens before the switch, so a non-Composer argument fails for every kind.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                AndroidTextContextMenuToolbarProvider_androidKt.a(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 1:
                AndroidTextContextMenuToolbarProvider_androidKt.b(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 2:
                DefaultTextContextMenuDropdownProvider_androidKt.d(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 3:
                PlatformDefaultTextContextMenuProviders_androidKt.b(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            default:
                PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, content, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
        }
    }
}
