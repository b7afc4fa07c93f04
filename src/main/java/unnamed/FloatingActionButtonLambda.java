/*
 * Function2 that calls FloatingActionButtonKt.b again with the onClick, modifier, shape,
 * background and content colors, elevation and content captured by the constructor, taking the
 * Composer from its first argument. It has the shape Compose uses to rerun a composable call from
 * a recompose scope.
 */
package unnamed;

import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
	public final ComposableLambdaImpl content;
	public final long contentColor;
	public final FloatingActionButtonElevation elevation;
	public final Function0 onClick;
	public final long backgroundColor;
	public final Shape shape;
	public final Modifier modifier;
	public final int changed;

	public FloatingActionButtonLambda(Function0 function0, Modifier modifier, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, ComposableLambdaImpl composableLambdaImpl, int i) {
		this.onClick = function0;
		this.modifier = modifier;
		this.shape = shape;
		this.backgroundColor = j;
		this.contentColor = j2;
		this.elevation = floatingActionButtonElevation;
		this.content = composableLambdaImpl;
		this.changed = i;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// The second argument is ignored, and the stored changed flags are passed with their
		// lowest bit set, through RecomposeScopeImplKt.a.
		FloatingActionButtonKt.b(this.onClick, this.modifier, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.content, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
		return Unit.INSTANCE;
	}
}
