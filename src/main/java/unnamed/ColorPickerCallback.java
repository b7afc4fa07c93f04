/*
 * Function1 that forwards a picked color int to the layout's onColorChange and tags its source by
 * lambdaId: ids 0 and 1 both report HISTORY, and any other id reports MATERIAL_DESIGN.
 */
package unnamed;

import com.garvelia.common.color.ColorPickerLayout;
import com.garvelia.common.color.ColorSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorPickerCallback implements Function1 {

	// Selects which of the merged callback bodies runs.
	public final int lambdaId;
	public final ColorPickerLayout layout;

	public ColorPickerCallback(ColorPickerLayout colorPickerLayout, int lambdaId) {
		this.lambdaId = lambdaId;
		this.layout = colorPickerLayout;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object arg) {
		int lambdaId = this.lambdaId;
		ColorPickerLayout colorPickerLayout = this.layout;
		Unit unit = Unit.INSTANCE;
		// The Integer cast runs before the switch, so every branch needs an Integer argument and
		// otherwise throws ClassCastException.
		int color = ((Integer) arg).intValue();
		switch (lambdaId) {
			case 0:
				colorPickerLayout.onColorChange(color, ColorSource.HISTORY);
				return unit;
			case 1:
				colorPickerLayout.onColorChange(color, ColorSource.HISTORY);
				return unit;
			default:
				colorPickerLayout.onColorChange(color, ColorSource.MATERIAL_DESIGN);
				return unit;
		}
	}
}
