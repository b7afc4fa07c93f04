/*
 * Function1 that bundles the batch-compress screen's setters, each writing its argument into the
 * activity's view model, with lambdaId choosing the branch. The branches are three boolean option
 * toggles, three target-size writers that differ in the custom flag they leave behind, a resize
 * toggle, a height validator that returns a message instead of Unit, and two resize-value writers
 * that choose between the main value and the alternate value. Each branch casts the argument
 * itself, so an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import com.garvelia.gif.feature.batch.GifBatchCompressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchCompressStateSetter implements Function1 {

	// Selects which of the merged setters runs.
	public final int lambdaId;
	public final GifBatchCompressActivity activity;

	public BatchCompressStateSetter(GifBatchCompressActivity gifBatchCompressActivity, int i) {
		this.lambdaId = i;
		this.activity = gifBatchCompressActivity;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		int i = this.lambdaId;
		GifBatchCompressActivity gifBatchCompressActivity = this.activity;
		Unit unit = Unit.INSTANCE;
		switch (i) {
			case 0:
				boolean booleanValue = ((Boolean) obj).booleanValue();
				int i2 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().firstOptionEnabled.setValue(Boolean.valueOf(booleanValue));
				return unit;
			case 1:
				boolean booleanValue2 = ((Boolean) obj).booleanValue();
				int i3 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().secondOptionEnabled.setValue(Boolean.valueOf(booleanValue2));
				return unit;
			case 2:
				boolean booleanValue3 = ((Boolean) obj).booleanValue();
				int i4 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().thirdOptionEnabled.setValue(Boolean.valueOf(booleanValue3));
				return unit;
			// Ids 3 and 4 both end with the size stored and customTargetSize false, and differ
			// only in write order; id 5 instead marks the size as custom.
			case 3:
				long longValue = ((Number) obj).longValue();
				int i5 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().targetSize.setValue(Long.valueOf(longValue));
				gifBatchCompressActivity.getViewModel().customTargetSize.setValue(Boolean.FALSE);
				return unit;
			case 4:
				long longValue2 = ((Number) obj).longValue();
				int i6 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().customTargetSize.setValue(Boolean.FALSE);
				gifBatchCompressActivity.getViewModel().targetSize.setValue(Long.valueOf(longValue2));
				return unit;
			case 5:
				long longValue3 = ((Number) obj).longValue();
				int i7 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().targetSize.setValue(Long.valueOf(longValue3));
				gifBatchCompressActivity.getViewModel().customTargetSize.setValue(Boolean.TRUE);
				return unit;
			case 6:
				boolean booleanValue4 = ((Boolean) obj).booleanValue();
				int i8 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().resizeEnabled.setValue(Boolean.valueOf(booleanValue4));
				// Fall back to 240 when resizing is switched on without a value set.
				if (booleanValue4 && !((Boolean) gifBatchCompressActivity.getViewModel().useAlternateResize.getValue()).booleanValue() && gifBatchCompressActivity.getViewModel().resizeValue.getIntValue() == 0) {
					gifBatchCompressActivity.getViewModel().resizeValue.setIntValue(240);
				}
				return unit;
			case 7:
				long longValue4 = ((Number) obj).longValue();
				int i9 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel();
				// Validator branch that returns an error string or null: 49 gives min_height,
				// 10241 gives max_height, and both 50 and 10240 pass as null.
				return longValue4 < 50 ? gifBatchCompressActivity.getString(R.string.min_height) : longValue4 > 10240 ? gifBatchCompressActivity.getString(R.string.max_height) : null;
			case 8:
				int intValue = ((Number) obj).intValue();
				int i10 = GifBatchCompressActivity.defaultState;
				// Choosing a main resize value clears the alternate flag, and the default branch
				// does the reverse by storing the alternate value and setting the flag.
				gifBatchCompressActivity.getViewModel().useAlternateResize.setValue(Boolean.FALSE);
				gifBatchCompressActivity.getViewModel().resizeValue.setIntValue(intValue);
				return unit;
			default:
				int intValue2 = ((Number) obj).intValue();
				int i11 = GifBatchCompressActivity.defaultState;
				gifBatchCompressActivity.getViewModel().alternateResizeValue.setIntValue(intValue2);
				gifBatchCompressActivity.getViewModel().useAlternateResize.setValue(Boolean.TRUE);
				return unit;
		}
	}
}
