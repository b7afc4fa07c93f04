/*
 * Function1 that, given a Placeable.PlacementScope, places up to three children in a row: an
 * optional start child at x 0, a required center child at (centerX, 0), and an optional end child
 * after the center. Start and end take their y from an alignment lookup fed their own height and
 * containerHeight, and a null start or end child is skipped.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignedPlacementBlock implements Function1 {
	public final int centerX;
	public final Placeable centerPlaceable;
	public final Placeable endPlaceable;
	public final int containerHeight;
	public final int endHeight;
	public final Placeable startPlaceable;
	public final int startHeight;

	public AlignedPlacementBlock(Placeable placeable, int i, int i2, Placeable placeable2, int i3, Placeable placeable3, int i4) {
		this.startPlaceable = placeable;
		this.startHeight = i;
		this.containerHeight = i2;
		this.centerPlaceable = placeable2;
		this.centerX = i3;
		this.endPlaceable = placeable3;
		this.endHeight = i4;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
		Placeable placeable = this.startPlaceable;
		if (placeable != null) {
			Placeable.PlacementScope.r(placementScope, placeable, 0, Alignment.Companion.k.a(this.startHeight, this.containerHeight));
		}
		Placeable placeable3 = this.centerPlaceable;
		Placeable.PlacementScope.r(placementScope, placeable3, this.centerX, 0);
		Placeable placeable4 = this.endPlaceable;
		if (placeable4 != null) {
			// The end x is centerX plus the center placeable's field a; with centerX 48 and a 200
			// the end child lands at x 248.
			Placeable.PlacementScope.r(placementScope, placeable4, this.centerX + placeable3.a, Alignment.Companion.k.a(this.endHeight, this.containerHeight));
		}
		return Unit.INSTANCE;
	}
}
