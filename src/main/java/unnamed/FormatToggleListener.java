/*
 * Maps the checked button in the frame image format toggle group to an ImageFormat, stores it on
 * the dialog and refreshes the bound format views. Unchecked events are ignored, so only the newly
 * selected button drives a change.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.garvelia.databinding.DialogFrameImageOptionsBinding;
import com.garvelia.gif.feature.dialog.FrameImageOptionsDialog;
import com.garvelia.gif.feature.dialog.ImageFormat;

public final class FormatToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FrameImageOptionsDialog dialog;
    public final DialogFrameImageOptionsBinding binding;

    public FormatToggleListener(FrameImageOptionsDialog dialog, DialogFrameImageOptionsBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        ImageFormat imageFormat;
        // The toggle group also reports the button that lost its check. Returning on false keeps
        // that event from resetting the format.
        if (!isChecked) {
            return;
        }
        if (checkedId == R.id.frame_format_png) {
            imageFormat = ImageFormat.PNG;
        } else if (checkedId == R.id.frame_format_jpg) {
            imageFormat = ImageFormat.JPG;
        } else if (checkedId == R.id.frame_format_webp) {
            imageFormat = ImageFormat.WEBP;
        } else {
            imageFormat = ImageFormat.PNG;
        }
        FrameImageOptionsDialog frameImageOptionsDialog = this.dialog;
        frameImageOptionsDialog.setFormat(imageFormat);
        // Views are refreshed after the format is set, so they show the new choice.
        frameImageOptionsDialog.updateFormatViews(this.binding);
    }
}
