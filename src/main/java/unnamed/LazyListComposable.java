/*
 * Restart lambda that calls the lazy list composable again with the twelve layout arguments
 * captured at construction and the composer it receives. The two change masks each pass through
 * RecomposeScopeImplKt.a, the first with its low bit set and the second as stored, and flags is
 * forwarded unchanged. The second argument given to invoke is never read.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListComposable implements Function2 {
    public final Modifier modifier;
    public final FlingBehavior flingBehavior;
    /**
     * Change mask from the original call, which gets its low bit set on every restart.
     */
    public final int changed;
    public final OverscrollEffect overscrollEffect;
    public final PaddingValues contentPadding;
    public final Alignment.Horizontal horizontalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    /**
     * Forwarded untouched as the final argument.
     */
    public final int flags;
    public final Arrangement.Vertical verticalArrangement;
    /**
     * The list content function, passed along as is and never invoked here.
     */
    public final Function1 content;
    public final boolean reverseLayout;
    public final boolean userScrollEnabled;
    /**
     * Second change mask, passed through RecomposeScopeImplKt.a without the low bit added.
     */
    public final int changedNext;
    public final LazyListState lazyListState;
    public final Alignment.Vertical verticalAlignment;

    /**
     * The constructor only stores references, so later changes to mutable arguments such as the
     * list state are seen when the lambda runs.
     */
    public LazyListComposable(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement, Function1 content, int changed, int changedNext, int flags) {
        this.modifier = modifier;
        this.lazyListState = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changedNext = changedNext;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Worked example: a stored changed of 4 reaches RecomposeScopeImplKt.a as 5, while a
        // stored changedNext of 4 goes in as 4. The argument order must follow the library
        // function's parameter order, in which the vertical and horizontal alignments and
        // arrangements are interleaved.
        LazyListKt.a(this.modifier, this.lazyListState, this.contentPadding, this.reverseLayout, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changedNext), this.flags);
        return Unit.INSTANCE;
    }

}
