/*
 * Number picker listener for the media time dialog. Every mode triggers haptic feedback on the
 * picker and then calls the dialog's onInputChanged, so the mode value only tells instances apart.
 * The old and new picker values are not passed on.
 */
package unnamed;

import android.widget.NumberPicker;

import com.github.daldeno.widget.MediaTimeAdjustDialog;

public final class MediaTimeHapticListener implements NumberPicker.OnValueChangeListener {
    public final MediaTimeAdjustDialog dialog;
    public final int mode;

    public MediaTimeHapticListener(MediaTimeAdjustDialog mediaTimeAdjustDialog, int mode) {
        this.mode = mode;
        this.dialog = mediaTimeAdjustDialog;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        int currentMode = this.mode;
        MediaTimeAdjustDialog mediaTimeAdjustDialog = this.dialog;
        switch (currentMode) {
            case 0:
                // Feedback runs before the dialog update, so it fires even if onInputChanged
                // throws.
                numberPicker.performHapticFeedback(3);
                mediaTimeAdjustDialog.onInputChanged();
                return;
            case 1:
                numberPicker.performHapticFeedback(3);
                mediaTimeAdjustDialog.onInputChanged();
                return;
            case 2:
                numberPicker.performHapticFeedback(3);
                mediaTimeAdjustDialog.onInputChanged();
                return;
            default:
                numberPicker.performHapticFeedback(3);
                mediaTimeAdjustDialog.onInputChanged();
                return;
        }
    }
}
