/*
 * Holds every argument of a pager call and, when invoked with a Composer, passes them to PagerKt.a
 * in the same order the constructor received them. Nothing is computed or changed between
 * construction and the call. Each invoke therefore renders the pager with exactly the state,
 * layout, scrolling and content values captured at construction.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final PagerState state;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final Alignment.Vertical verticalAlignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final NestedScrollConnection pageNestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final ComposableLambdaImpl pageContent;

    /**
     * Parameters map one to one onto fields, and their order matches the PagerKt.a call in invoke,
     * so adding or reordering a parameter means updating the constructor, the fields and that call
     * together.
     */
    public PagerContent(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, Alignment.Vertical vertical, TargetedFlingBehavior targetedFlingBehavior, boolean z, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.state = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.verticalAlignment = vertical;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = z;
        this.pageNestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.pageContent = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags argument is always built from the constant 1, unlike the icon button and
        // slider holders, which set bit 0 on flags they captured.
        PagerKt.a(this.state, this.modifier, this.contentPadding, this.pageSize, this.verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.pageNestedScrollConnection, this.snapPosition, this.overscrollEffect, this.pageContent, (Composer) obj, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
