/*
 * Click listener for the watermark editor's sticker controls, with lambdaId choosing the action.
 * Ids 0 and 1 scale the current sticker by 1 plus or minus defaultSpacing, and id 2 calls
 * releaseViews. Ids 3, 4 and 5 move it by defaultPadding along negative x, positive x and negative
 * y, and any higher id moves it along positive y.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.watermark.AddWatermark2Activity;

public final class WatermarkClickListener implements View.OnClickListener {

	// Selects which of the merged click handlers runs.
	public final int lambdaId;
	public final AddWatermark2Activity activity;

	public WatermarkClickListener(AddWatermark2Activity addWatermark2Activity, int i) {
		this.lambdaId = i;
		this.activity = addWatermark2Activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i = this.lambdaId;
		AddWatermark2Activity addWatermark2Activity = this.activity;
		switch (i) {
			case 0:
				// With a defaultSpacing of 0.1 the factor is 1.1 here and 0.9 in the next case.
				addWatermark2Activity.scaleHandlingSticker(1.0f + addWatermark2Activity.defaultSpacing);
				return;
			case 1:
				addWatermark2Activity.scaleHandlingSticker(1.0f - addWatermark2Activity.defaultSpacing);
				return;
			case 2:
				int i2 = AddWatermark2Activity.INITIAL_INDEX;
				addWatermark2Activity.releaseViews();
				return;
			case 3:
				addWatermark2Activity.moveHandlingSticker(-addWatermark2Activity.defaultPadding, 0.0f);
				return;
			case 4:
				addWatermark2Activity.moveHandlingSticker(addWatermark2Activity.defaultPadding, 0.0f);
				return;
			case 5:
				addWatermark2Activity.moveHandlingSticker(0.0f, -addWatermark2Activity.defaultPadding);
				return;
			default:
				addWatermark2Activity.moveHandlingSticker(0.0f, addWatermark2Activity.defaultPadding);
				return;
		}
	}
}
