/*
 * Turns a captured composable call into a (Composer, Number) function so it can be invoked again
 * later, with kind choosing which call. Most branches unbox and discard the incoming number. They
 * pass the two captured objects, first and second, to their target along with the stored changed
 * value sent through RecomposeScopeImplKt.a. Kind 5 is the exception: it uses the incoming number
 * with B to choose between the lazy provider's h and u. Kind 6 uses changed as h's first argument.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.garvelia.gif.feature.batch.BatchResultScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    /**
     * 0 is ActionButtons, 1 is the Canvas call, 2 is the lambda's d, 3 and 4 provide composition
     * locals, 5 is a lazy item, 6 is a pager item, 7 is a snackbar, and any other value is the
     * transition's a.
     */
    public final int kind;
    public final Object first;
    /**
     * For kinds 5 and 6 this holds the first argument handed to h, not flags.
     */
    public final int changed;
    public final Object second;

    /**
     * Fixes kind at 5, pairing the provider with the key and value that h receives.
     */
    public ComposeContentWrapper(int changedArg, LazyLayoutItemProvider provider, Object key) {
        this.kind = 5;
        this.first = provider;
        this.changed = changedArg;
        this.second = key;
    }

    // The trailing flags are not stored
    public ComposeContentWrapper(PagerLazyLayoutItemProvider provider, int changedArg, Object key, int flags) {
        // Fixes kind at 6 for a pager item provider.
        this.kind = 6;
        this.first = provider;
        this.changed = changedArg;
        this.second = key;
    }

    /**
     * The caller must pass first and second of the types the chosen kind casts to, otherwise
     * invoke throws ClassCastException.
     */
    public ComposeContentWrapper(Object first, Object second, int changedArg, int k) {
        this.kind = k;
        this.first = first;
        this.second = second;
        this.changed = changedArg;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        int k = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object key = this.second;
        Object provider = this.first;
        switch (k) {
            case 0: {
                Function0<Unit> first = (Function0) provider;
                Function0 second = (Function0) key;
                ((Number) intObj).intValue();
                // The stored changed value gets its low bit set before it goes through
                // RecomposeScopeImplKt.a.
                BatchResultScreenKt.ActionButtons(first, second, (Composer) composerObj, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
            case 1: {
                Modifier first = (Modifier) provider;
                Function1 second = (Function1) key;
                ((Number) intObj).intValue();
                CanvasKt.a(first, second, (Composer) composerObj, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
            case 2: {
                ComposableLambdaImpl first = (ComposableLambdaImpl) provider;
                ((Number) intObj).intValue();
                // Here the low bit is set after the a call, not before it as in the other
                // branches.
                first.d(key, (Composer) composerObj, RecomposeScopeImplKt.a(changed) | 1);
                return unit;
            }
            case 3: {
                ProvidedValue first = (ProvidedValue) provider;
                Function2 second = (Function2) key;
                ((Number) intObj).intValue();
                CompositionLocalKt.a(first, second, (Composer) composerObj, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
            case 4: {
                ProvidedValue[] values = (ProvidedValue[]) provider;
                Function2 content = (Function2) key;
                ((Number) intObj).intValue();
                CompositionLocalKt.b(values, content, (Composer) composerObj, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
            case 5: {
                LazyLayoutItemProvider lazyItemProvider = (LazyLayoutItemProvider) provider;
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) intObj).intValue();
                // Only this branch reads the incoming number. Its low two bits feed B, and u runs
                // when B returns false.
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    // The provider receives 0 as its own flags argument.
                    lazyItemProvider.h(changed, key, composer, 0);
                } else {
                    composer.u();
                }
                return unit;
            }
            case 6: {
                PagerLazyLayoutItemProvider pagerLazyItemProvider = (PagerLazyLayoutItemProvider) provider;
                ((Number) intObj).intValue();
                // Since changed already serves as h's first argument, the flags are
                // RecomposeScopeImplKt.a(1).
                pagerLazyItemProvider.h(changed, key, (Composer) composerObj, RecomposeScopeImplKt.a(1));
                return unit;
            }
            case 7: {
                SnackbarData first = (SnackbarData) provider;
                Modifier second = (Modifier) key;
                ((Number) intObj).intValue();
                SnackbarHostKt.a(first, second, (Composer) composerObj, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
            // Any kind outside 0 to 7 from the four-argument constructor lands here and requires a
            // Transition.
            default: {
                Transition transit = (Transition) provider;
                ((Number) intObj).intValue();
                transit.a(key, (Composer) composerObj, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
        }
    }
}
