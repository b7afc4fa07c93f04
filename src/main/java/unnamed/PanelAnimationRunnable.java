/*
 * Runs the steps of a selected-media panel's show and hide sequence as Runnables chosen by mode.
 * Mode 1 drops the card by its own height, then fades the divider in to half opacity over 250 ms
 * and slides the card back up over 300 ms. When the slide ends it chains mode 2, which posts mode
 * 3 to the media list so the list's measured height is pinned. Mode 0 makes the panel GONE and
 * clears the hiding flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.github.lorlezo.SelectedMediaPanel;
import com.github.lorlezo.databinding.PanelSelectedMediaBinding;

public final class PanelAnimationRunnable implements Runnable {
    public final int mode;
    public final SelectedMediaPanel panel;

    public PanelAnimationRunnable(SelectedMediaPanel selectedMediaPanel, int mode) {
        this.mode = mode;
        this.panel = selectedMediaPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        SelectedMediaPanel selectedMediaPanel = this.panel;
        switch (mode) {
            case 0:
                selectedMediaPanel.setVisibility(View.GONE);
                selectedMediaPanel.setHiding(false);
                return;
            case 1:
                PanelSelectedMediaBinding panelSelectedMediaBinding = selectedMediaPanel.getBinding();
                // The card must be moved down before the animations start; otherwise the slide to
                // 0 would begin from wherever the card already sits.
                panelSelectedMediaBinding.cardView.setTranslationY(panelSelectedMediaBinding.cardView.getHeight());
                selectedMediaPanel.getBinding().divider.setAlpha(0.0f);
                // The hiding flag is true from the start of the show until mode 2 clears it when
                // the 300 ms slide ends.
                selectedMediaPanel.setHiding(true);
                selectedMediaPanel.getBinding().divider.animate().alpha(0.5f).setDuration(250L).setInterpolator(new DecelerateInterpolator()).start();
                selectedMediaPanel.getBinding().cardView.animate()
                        .translationY(0.0f)
                        .setDuration(300L)
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(new PanelAnimationRunnable(selectedMediaPanel, 2))
                        .start();
                return;
            case 2:
                selectedMediaPanel.setHiding(false);
                // Posting pushes the height read to a later message on the list's thread instead
                // of doing it inside the animation end action.
                selectedMediaPanel.getBinding().mediaList.post(new PanelAnimationRunnable(selectedMediaPanel, 3));
                return;
            default:
                // Copies the list's measured height into its layout params, which fixes the list
                // at that size. A measured height of 0 or less, as in an unmeasured list, leaves
                // the params unchanged.
                View mediaList = selectedMediaPanel.getBinding().mediaList;
                int measuredHeight = mediaList.getMeasuredHeight();
                if (measuredHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = mediaList.getLayoutParams();
                    layoutParams.height = measuredHeight;
                    mediaList.setLayoutParams(layoutParams);
                    return;
                }
                return;
        }
    }
}
