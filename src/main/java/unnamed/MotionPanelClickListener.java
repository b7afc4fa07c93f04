/*
 * Click listener that hides the selected media panel. The mode 0 branch and the default branch
 * both call hide, so every mode behaves the same.
 */
package unnamed;

import android.view.View;

import com.github.lorlezo.MotionSelectedMediaPanel;

public final class MotionPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final MotionSelectedMediaPanel panel;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.panel.hide();
                return;
            default:
                this.panel.hide();
                return;
        }
    }

    /**
     * mode is stored but has no effect on the result.
     */
    public MotionPanelClickListener(MotionSelectedMediaPanel panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }
}
