package unnamed;

import android.text.Layout;

import com.lorretec.LogUtils;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.garvelia.common.addtext.AddTextBridge;
import com.garvelia.common.addtext.BaseTextPropertiesFragment;
import com.garvelia.common.addtext.TextFormatFragment;
import com.garvelia.common.addtext.TextProperties;

/**
 * Kind 0 handles the alignment group and any other kind handles the text style group. Both write
 * to the current text properties and then commit.
 */
public final class TextFormatCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int kind;

    public TextFormatCheckedListener(TextFormatFragment textFormatFragment, int i) {
        this.kind = i;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        int i2 = this.kind;
        AddTextBridge addTextBridge = AddTextBridge.INSTANCE;
        switch (i2) {
            case 0:
                // An uncheck while another button stays checked does nothing here. Only a check
                // event applies an alignment.
                if (z || materialButtonToggleGroup.getCheckedButtonId() != -1) {
                    if (z) {
                        // Any id other than center and end falls back to ALIGN_NORMAL. End maps to
                        // ALIGN_OPPOSITE, which follows text direction rather than always meaning
                        // right.
                        Layout.Alignment alignment = i == R.id.align_center ? Layout.Alignment.ALIGN_CENTER : i == R.id.align_right ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                        LogUtils.log("Align: " + alignment);
                        TextProperties currentProperties = addTextBridge.getCurrentProperties();
                        if (currentProperties != null) {
                            currentProperties.setTextAlignment(alignment);
                        }
                        // The commit runs even when there are no current properties to change.
                        BaseTextPropertiesFragment.commitAddText();
                        return;
                    }
                    return;
                }
                // keep one alignment button checked at all times
                materialButtonToggleGroup.check(i);
                return;
            default:
                // Each style button sets one flag to its checked state. An unknown id changes
                // nothing but still commits.
                if (i == R.id.bold_button) {
                    TextProperties currentProperties2 = addTextBridge.getCurrentProperties();
                    if (currentProperties2 != null) {
                        currentProperties2.setBold(z);
                    }
                } else if (i == R.id.italic_button) {
                    TextProperties currentProperties3 = addTextBridge.getCurrentProperties();
                    if (currentProperties3 != null) {
                        currentProperties3.setItalic(z);
                    }
                } else if (i == R.id.underline_button) {
                    TextProperties currentProperties4 = addTextBridge.getCurrentProperties();
                    if (currentProperties4 != null) {
                        currentProperties4.setUnderlined(z);
                    }
                } else if (i == R.id.strike_button) {
                    TextProperties currentProperties5 = addTextBridge.getCurrentProperties();
                    if (currentProperties5 != null) {
                        currentProperties5.setStrikethrough(z);
                    }
                }
                BaseTextPropertiesFragment.commitAddText();
                return;
        }
    }
}
