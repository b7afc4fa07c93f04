/*
 * Reacts to toggle-group button changes through the AddTextBridge singleton. Kind 0 sets text
 * alignment from a group where one button must stay checked. Any other kind maps the bold, italic,
 * underline and strike buttons to style flags. Both paths write into the bridge's current
 * TextProperties when it exists and then call BaseTextPropertiesFragment.commitAddText().
 */
package unnamed;

import android.text.Layout;

import com.lorretec.LogUtils;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.garvelia.common.addtext.AddTextBridge;
import com.garvelia.common.addtext.BaseTextPropertiesFragment;
import com.garvelia.common.addtext.TextFormatFragment;
import com.garvelia.common.addtext.TextProperties;

public final class TextFormatCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Zero selects the alignment branch; every other value takes the style branch.
     */
    public final int kind;

    public TextFormatCheckedListener(TextFormatFragment textFormatFragment, int kind) {
        this.kind = kind;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        int kind = this.kind;
        AddTextBridge addTextBridge = AddTextBridge.INSTANCE;
        switch (kind) {
            case 0:
                // Unchecking while another button stays checked does nothing here; only a checked
                // event changes the alignment.
                if (isChecked || materialButtonToggleGroup.getCheckedButtonId() != -1) {
                    if (isChecked) {
                        // align_center maps to ALIGN_CENTER, align_right to ALIGN_OPPOSITE, and
                        // any other id to ALIGN_NORMAL.
                        Layout.Alignment alignment = checkedId == R.id.align_center ? Layout.Alignment.ALIGN_CENTER : checkedId == R.id.align_right ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                        LogUtils.log("Align: " + alignment);
                        TextProperties currentProperties = addTextBridge.getCurrentProperties();
                        if (currentProperties != null) {
                            currentProperties.setTextAlignment(alignment);
                        }
                        // Runs even when there are no current properties, so a commit can happen
                        // with no change applied.
                        BaseTextPropertiesFragment.commitAddText();
                        return;
                    }
                    return;
                }
                // keep one alignment button checked at all times
                materialButtonToggleGroup.check(checkedId);
                return;
            default:
                // Each style button sets its flag to isChecked, so unchecking clears it. An id
                // matching none of the four changes nothing but still reaches the commit below.
                if (checkedId == R.id.bold_button) {
                    TextProperties currentProperties = addTextBridge.getCurrentProperties();
                    if (currentProperties != null) {
                        currentProperties.setBold(isChecked);
                    }
                } else if (checkedId == R.id.italic_button) {
                    TextProperties currentProperties = addTextBridge.getCurrentProperties();
                    if (currentProperties != null) {
                        currentProperties.setItalic(isChecked);
                    }
                } else if (checkedId == R.id.underline_button) {
                    TextProperties currentProperties = addTextBridge.getCurrentProperties();
                    if (currentProperties != null) {
                        currentProperties.setUnderlined(isChecked);
                    }
                } else if (checkedId == R.id.strike_button) {
                    TextProperties currentProperties = addTextBridge.getCurrentProperties();
                    if (currentProperties != null) {
                        currentProperties.setStrikethrough(isChecked);
                    }
                }
                BaseTextPropertiesFragment.commitAddText();
                return;
        }
    }
}
