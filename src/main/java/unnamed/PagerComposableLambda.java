/*
 * Function2 that calls LazyLayoutPagerKt.a again with the pager arguments captured at
 * construction: modifier, state, content padding, fling behavior, scroll flag, overscroll effect,
 * page size, nested-scroll connection, vertical alignment, snap position and page content. The
 * Composer comes from the first invoke argument, and the second argument is ignored. The captured
 * values go to the call in the same order the constructor receives them.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerComposableLambda implements Function2 {
	public final ComposableLambdaImpl content;
	public final OverscrollEffect overscrollEffect;
	public final boolean userScrollEnabled;
	public final PagerState pagerState;
	public final Modifier modifier;
	public final NestedScrollConnection nestedScrollConnection;
	public final TargetedFlingBehavior flingBehavior;
	public final SnapPosition snapPosition;
	public final PaddingValues contentPadding;
	public final Alignment.Vertical verticalAlignment;
	public final PageSize pageSize;

	/**
	 * Two separate flag words kept from construction; both are handed back to the pager call on
	 * every invoke.
	 */
	public final int changed, changed2;

	public PagerComposableLambda(Modifier modifier, PagerState pagerState, PaddingValues paddingValues, TargetedFlingBehavior targetedFlingBehavior, boolean z, OverscrollEffect overscrollEffect, PageSize pageSize, NestedScrollConnection nestedScrollConnection, Alignment.Vertical vertical, SnapPosition snapPosition, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
		Orientation orientation = Orientation.Vertical;
		this.modifier = modifier;
		this.pagerState = pagerState;
		this.contentPadding = paddingValues;
		this.flingBehavior = targetedFlingBehavior;
		this.userScrollEnabled = z;
		this.overscrollEffect = overscrollEffect;
		this.pageSize = pageSize;
		this.nestedScrollConnection = nestedScrollConnection;
		this.verticalAlignment = vertical;
		this.snapPosition = snapPosition;
		this.content = composableLambdaImpl;
		this.changed = i;
		this.changed2 = i2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		Orientation orientation = Orientation.Vertical;
		// changed gets its lowest bit set before it goes through RecomposeScopeImplKt.a, while
		// changed2 goes through as stored; for example, a stored changed of 6 reaches
		// RecomposeScopeImplKt.a as 7.
		LazyLayoutPagerKt.a(this.modifier, this.pagerState, this.contentPadding, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.pageSize, this.nestedScrollConnection, this.verticalAlignment, this.snapPosition, this.content, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changed2));
		return Unit.INSTANCE;
	}
}
