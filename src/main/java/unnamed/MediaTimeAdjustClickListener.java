/*
 * Click handling for the time-adjust dialog, where the variant sets the button's role. Variant 0
 * switches between the two input modes, and variant 1 dismisses the dialog. Any other variant
 * checks the entered time against the dialog's minimum and maximum before passing it to onConfirm.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.github.daldeno.databinding.DialogMediaTimeAdjustBinding;
import com.github.daldeno.widget.MediaTimeAdjustDialog;

public final class MediaTimeAdjustClickListener implements View.OnClickListener {
    public final int variant;
    public final MediaTimeAdjustDialog dialog;

    public MediaTimeAdjustClickListener(MediaTimeAdjustDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        MediaTimeAdjustDialog mediaTimeAdjustDialog = this.dialog;
        switch (i) {
            case 0:
                DialogMediaTimeAdjustBinding dialogMediaTimeAdjustBinding = mediaTimeAdjustDialog.binding;
                // The time is stored in currentTimeMs before mode changes, so getTimeMs is
                // evaluated under the old mode.
                mediaTimeAdjustDialog.currentTimeMs = mediaTimeAdjustDialog.getTimeMs();
                // Mode toggles between 0 and 1: 0 becomes 1, and any other value becomes 0.
                int newMode = mediaTimeAdjustDialog.mode == 0 ? 1 : 0;
                mediaTimeAdjustDialog.mode = newMode;
                if (newMode == 0) {
                    // Visibility 0 is VISIBLE and 8 is GONE, so only the panel for the new mode
                    // takes space, and the switch icon changes with it.
                    dialogMediaTimeAdjustBinding.firstModePanel.setVisibility(0);
                    dialogMediaTimeAdjustBinding.secondModePanel.setVisibility(8);
                    dialogMediaTimeAdjustBinding.modeSwitchIcon.setImageResource(2131165704);
                } else {
                    dialogMediaTimeAdjustBinding.firstModePanel.setVisibility(8);
                    dialogMediaTimeAdjustBinding.secondModePanel.setVisibility(0);
                    dialogMediaTimeAdjustBinding.modeSwitchIcon.setImageResource(2131165721);
                }
                mediaTimeAdjustDialog.refreshViews();
                return;
            case 1:
                mediaTimeAdjustDialog.dialog.dismiss();
                return;
            default:
                AlertDialog alertDialog = mediaTimeAdjustDialog.dialog;
                long timeMs = mediaTimeAdjustDialog.getTimeMs();
                long j = mediaTimeAdjustDialog.minTimeMs;
                // Both bounds are inclusive, so a time equal to minTimeMs or maxTimeMs is
                // accepted. Outside them a short toast is shown and the dialog stays open.
                if (timeMs > mediaTimeAdjustDialog.maxTimeMs || j > timeMs) {
                    Toast.makeText(alertDialog.getContext(), "时间超出范围", 0).show();
                    return;
                } else {
                    mediaTimeAdjustDialog.onConfirm.invoke(Long.valueOf(timeMs));
                    alertDialog.dismiss();
                    return;
                }
        }
    }
}
