/*
 * Checked-change listener for two switches on the auto-compress screen, with lambdaId choosing
 * which slot of AutoState receives the new checked value. Each change reads the current AutoState
 * from the fragment's view model, builds a copy through AutoState.copy with z, and writes it to
 * mutableAutoState.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvelia.gif.feature.AutoState;
import com.garvelia.gif.feature.GifCompressorViewModel;
import com.garvelia.gif.feature.compress.AutoGIFCompressFragment;

public final class AutoCompressCheckedListener implements CompoundButton.OnCheckedChangeListener {

	// Selects which of the merged listeners runs.
	public final int lambdaId;
	public final AutoGIFCompressFragment fragment;

	public AutoCompressCheckedListener(AutoGIFCompressFragment autoGIFCompressFragment, int i) {
		this.lambdaId = i;
		this.fragment = autoGIFCompressFragment;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		int i = this.lambdaId;
		AutoGIFCompressFragment autoGIFCompressFragment = this.fragment;
		switch (i) {
			// Id 0 puts z in the second slot of copy, with mask 5.
			case 0:
				AutoState autoState = (AutoState) autoGIFCompressFragment.getViewModel().autoState.getValue();
				GifCompressorViewModel viewModel = autoGIFCompressFragment.getViewModel();
				viewModel.mutableAutoState.setValue(AutoState.copy(autoState, 0L, z, false, 5));
				return;
			// Any other id puts z in the third slot instead, with mask 3.
			default:
				AutoState autoState2 = (AutoState) autoGIFCompressFragment.getViewModel().autoState.getValue();
				GifCompressorViewModel viewModel2 = autoGIFCompressFragment.getViewModel();
				viewModel2.mutableAutoState.setValue(AutoState.copy(autoState2, 0L, false, z, 3));
				return;
		}
	}
}
