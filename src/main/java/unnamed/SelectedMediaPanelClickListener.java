/*
 * Click listener that calls hide() on its SelectedMediaPanel. Variant 0 and every other variant
 * run the same call, so the variant does not change the outcome.
 */
package unnamed;

import android.view.View;

import com.github.lorlezo.SelectedMediaPanel;

public final class SelectedMediaPanelClickListener implements View.OnClickListener {
    public final int variant;
    public final SelectedMediaPanel panel;

    public SelectedMediaPanelClickListener(SelectedMediaPanel panel, int variant) {
        this.variant = variant;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        SelectedMediaPanel selectedMediaPanel = this.panel;
        switch (variant) {
            case 0:
                selectedMediaPanel.hide();
                return;
            default:
                selectedMediaPanel.hide();
                return;
        }
    }
}
