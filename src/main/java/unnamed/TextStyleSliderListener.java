/*
 * Slider listener for the text screen, with mode 0 for font size and mode 1 for transparency. Each
 * change truncates the slider value to an int and shows it in the matching label of the fragment's
 * binding. It stores the same int in the TextStyle of AddTextBridge's current TextProperties, then
 * calls commitAddText.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.garvelia.common.addtext.AddTextBridge;
import com.garvelia.common.addtext.BaseTextPropertiesFragment;
import com.garvelia.common.addtext.TextFragment;
import com.garvelia.common.addtext.TextProperties;
import com.garvelia.common.addtext.model.TextStyle;
import com.garvelia.databinding.PkAddTextFragTextBinding;

public final class TextStyleSliderListener implements Slider.OnChangeListener {
    public final int mode;
    public final TextFragment fragment;

    public TextStyleSliderListener(TextFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float sliderValue, boolean isSettle) {
        int mode = this.mode;
        AddTextBridge bridge = AddTextBridge.INSTANCE;
        TextFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                PkAddTextFragTextBinding binding = fragment.binding;
                // getClass() null-checks the binding, so a change that arrives while binding is
                // null throws NullPointerException before any label or style is touched.
                binding.getClass();
                TextView sizeLabel = binding.fontSizeText;
                // The same truncated int goes to the label and to the style, so the two agree. For
                // example, 17.9 becomes 17 in both.
                int intValue = (int) sliderValue;
                sizeLabel.setText(String.valueOf(intValue));

                TextProperties properties = bridge.getCurrentProperties();
                // Either the properties or their style may be null. In that case only the label
                // changes before the commit.
                if (properties != null) {
                    TextStyle style = properties.getTextStyle();
                    if (style != null) {
                        style.setFontSize(intValue);
                    }
                }

                // The commit runs on every change, including when nothing was stored.
                BaseTextPropertiesFragment.commitAddText();
                return;
            }

            default: {
                PkAddTextFragTextBinding binding = fragment.binding;
                binding.getClass();
                TextView spacingLabel = binding.transparencyText;
                int intValue = (int) sliderValue;
                spacingLabel.setText(String.valueOf(intValue));

                TextProperties properties = bridge.getCurrentProperties();
                if (properties != null) {
                    TextStyle style = properties.getTextStyle();
                    if (style != null) {
                        // Transparency is stored as the truncated int, the same way as font size.
                        style.setTransparent(intValue);
                    }
                }

                // As in mode 0, the commit follows even when the properties or style are null.
                BaseTextPropertiesFragment.commitAddText();
                return;
            }
        }
    }
}
