/*
 * Slider listener for the text stroke panel: kind 0 mirrors the value into the size label and
 * other kinds into the opacity label, and both then call applyStroke on the layout.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.garvelia.common.addtext.stroke.TextStrokeActionLayout;

public final class StrokeSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final TextStrokeActionLayout layout;

    public StrokeSliderListener(TextStrokeActionLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int kind = this.kind;
        TextStrokeActionLayout layout = this.layout;
        switch (kind) {
            case 0:
                // The cast truncates toward zero, so 3.7 shows as "3"; the label is updated before
                // applyStroke runs.
                layout.getBinding().tvSizeLabel.setText(String.valueOf((int) value));
                layout.applyStroke();
                return;
            default:
                layout.getBinding().tvOpacityLabel.setText(String.valueOf((int) value));
                layout.applyStroke();
                return;
        }
    }
}
