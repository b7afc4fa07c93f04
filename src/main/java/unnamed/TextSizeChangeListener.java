/*
 * Slider listener for the text-format screen. Mode 0 drives the control labelled through
 * getSizeLabel, and mode 1 the one labelled through getSpacingLabel. Each change shows the value
 * truncated to an int in that label, writes a value into the current TextProperties from
 * AddTextBridge, and then calls commitAddText.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.garvelia.common.addtext.AddTextBridge;
import com.garvelia.common.addtext.BaseTextPropertiesFragment;
import com.garvelia.common.addtext.TextFormatFragment;
import com.garvelia.common.addtext.TextProperties;

public final class TextSizeChangeListener implements Slider.OnChangeListener {
    public final int mode;
    public final TextFormatFragment fragment;

    public TextSizeChangeListener(TextFormatFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int mode = this.mode;
        AddTextBridge bridge = AddTextBridge.INSTANCE;
        TextFormatFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                TextView sizeLabel = fragment.getSizeLabel();
                // A missing label or missing properties is skipped, not treated as an error.
                if (sizeLabel != null) {
                    // The cast to int truncates toward zero, so 12.8 shows as "12".
                    sizeLabel.setText(String.valueOf((int) value));
                }

                TextProperties properties = bridge.getCurrentProperties();
                if (properties != null) {
                    // Mode 0 stores the raw float as line space, not the truncated label value.
                    properties.setTextLineSpace(value);
                }
                // commitAddText runs on every change, even when there were no properties to
                // update.
                BaseTextPropertiesFragment.commitAddText();
                return;
            }

            default: {
                TextView spacingLabel = fragment.getSpacingLabel();
                if (spacingLabel != null) {
                    spacingLabel.setText(String.valueOf((int) value));
                }

                TextProperties properties = bridge.getCurrentProperties();
                if (properties != null) {
                    // Word space is the slider value divided by 20, so 40 is stored as 2.0 while
                    // the label still shows "40".
                    properties.setTextWordSpace(value / 20.0f);
                }
                BaseTextPropertiesFragment.commitAddText();
                return;
            }
        }
    }
}
