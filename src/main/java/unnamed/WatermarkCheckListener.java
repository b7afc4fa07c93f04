/*
 * Responds to a toggle on the watermark text screen. It enables or disables the label, slider and
 * value views of one option row to match the checked state, then calls submitInput on the
 * fragment. Mode 0 drives the first option row and any other mode drives the second, with the row
 * fixed by the mode given at construction.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvelia.databinding.FragWatermarkText2Binding;
import com.garvelia.gif.feature.watermark.WatermarkTextFragment2;

public final class WatermarkCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final WatermarkTextFragment2 fragment;

    public WatermarkCheckListener(WatermarkTextFragment2 watermarkTextFragment2, int mode) {
        this.mode = mode;
        this.fragment = watermarkTextFragment2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        int mode = this.mode;
        WatermarkTextFragment2 fragment = this.fragment;
        switch (mode) {
            case 0:
                // These getClass calls only make a null button or binding throw
                // NullPointerException; they have no other effect.
                compoundButton.getClass();
                FragWatermarkText2Binding fragWatermarkText2Binding = fragment.getBinding();
                fragWatermarkText2Binding.getClass();
                // All three views follow the checked flag, so unchecking disables the whole row
                // and not just the slider.
                fragWatermarkText2Binding.firstOptionLabel.setEnabled(enabled);
                FragWatermarkText2Binding fragWatermarkText2Binding2 = fragment.getBinding();
                fragWatermarkText2Binding2.getClass();
                fragWatermarkText2Binding2.firstOptionSlider.setEnabled(enabled);
                FragWatermarkText2Binding fragWatermarkText2Binding3 = fragment.getBinding();
                fragWatermarkText2Binding3.getClass();
                fragWatermarkText2Binding3.firstOptionValue.setEnabled(enabled);
                // submitInput runs after the views are updated, for both checking and unchecking.
                fragment.submitInput();
                return;
            default:
                // Any mode other than 0 applies the same steps to the second option row.
                compoundButton.getClass();
                FragWatermarkText2Binding fragWatermarkText2Binding4 = fragment.getBinding();
                fragWatermarkText2Binding4.getClass();
                fragWatermarkText2Binding4.secondOptionLabel.setEnabled(enabled);
                FragWatermarkText2Binding fragWatermarkText2Binding5 = fragment.getBinding();
                fragWatermarkText2Binding5.getClass();
                fragWatermarkText2Binding5.secondOptionSlider.setEnabled(enabled);
                FragWatermarkText2Binding fragWatermarkText2Binding6 = fragment.getBinding();
                fragWatermarkText2Binding6.getClass();
                fragWatermarkText2Binding6.secondOptionValue.setEnabled(enabled);
                fragment.submitInput();
                return;
        }
    }
}
