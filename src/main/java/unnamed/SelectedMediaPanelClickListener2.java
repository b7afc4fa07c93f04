/*
 * Click listener that dismisses the selected-media panel, and it ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.github.pelvenor.widget.SelectedMediaPanel;

public final class SelectedMediaPanelClickListener2 implements View.OnClickListener {

    /**
     * The action code picks a branch, but both branches call dismiss, so every value closes the
     * panel.
     */
    public final int action;
    public final SelectedMediaPanel panel;

    public SelectedMediaPanelClickListener2(SelectedMediaPanel panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SelectedMediaPanel selectedMediaPanel = this.panel;
        switch (action) {
            case 0:
                selectedMediaPanel.dismiss();
                break;
            default:
                selectedMediaPanel.dismiss();
                break;
        }
    }
}
