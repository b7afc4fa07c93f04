package unnamed;

import android.view.View;

import com.github.lorlezo.SelectedMediaPanel;

/**
 * Both variants hide the panel, so a click behaves the same whatever variant was given.
 */
public final class SelectedMediaPanelClickListener implements View.OnClickListener {
    public final int variant;
    public final SelectedMediaPanel panel;

    public SelectedMediaPanelClickListener(SelectedMediaPanel selectedMediaPanel, int i) {
        this.variant = i;
        this.panel = selectedMediaPanel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        SelectedMediaPanel selectedMediaPanel = this.panel;
        switch (i) {
            case 0:
                selectedMediaPanel.hide();
                return;
            default:
                selectedMediaPanel.hide();
                return;
        }
    }
}
