/*
 * Slider listener that sends each value to the dialog as its quality and shows it as a percentage
 * in valueText.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.garvelia.databinding.DialogFrameImageOptionsBinding;
import com.garvelia.gif.feature.dialog.FrameImageOptionsDialog;

public final class FrameOptionsSliderListener implements Slider.OnChangeListener {
    public final FrameImageOptionsDialog dialog;
    public final DialogFrameImageOptionsBinding binding;

    public FrameOptionsSliderListener(FrameImageOptionsDialog dialog, DialogFrameImageOptionsBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The cast truncates, so 74.9 becomes 74 for both setQuality and the "74%" label. fromUser
        // is ignored, so changes made in code also update both.
        int v = (int) value;
        dialog.setQuality(v);
        binding.valueText.setText(v + "%");
    }
}
