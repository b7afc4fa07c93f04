/*
 * Runs the show and hide steps of a selected-media panel, with kind choosing the step. Kind 1
 * starts the entry: it moves the card down by its own height, hides the divider and animates both
 * back. When the card animation ends, kind 2 clears dismissing and posts kind 3, which pins the
 * media list's height to its measured height. Kind 0 ends a hide by making the panel gone and
 * clearing dismissing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.github.lorlezo.MotionSelectedMediaPanel;
import com.github.lorlezo.databinding.PanelSelectedMediaBinding;

public final class SelectedMediaPanelRunnable implements Runnable {
    public final int kind;
    public final MotionSelectedMediaPanel panel;

    public SelectedMediaPanelRunnable(MotionSelectedMediaPanel panel, int kind) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        MotionSelectedMediaPanel motionSelectedMediaPanel = this.panel;
        switch (kind) {
            case 0:
                motionSelectedMediaPanel.setVisibility(View.GONE);
                motionSelectedMediaPanel.setDismissing(false);
                break;
            case 1:
                View cardView = motionSelectedMediaPanel.getBinding().cardView;
                // A card 400 px tall starts at +400, just below its resting place, and slides to 0
                // over 300 ms.
                cardView.setTranslationY(cardView.getHeight());
                motionSelectedMediaPanel.getBinding().divider.setAlpha(0.0f);
                // dismissing is also true during the entry animation, and only kind 2 clears it at
                // the end.
                motionSelectedMediaPanel.setDismissing(true);
                motionSelectedMediaPanel.getBinding().divider.animate().alpha(0.5f).setDuration(250L).setInterpolator(new DecelerateInterpolator()).start();
                motionSelectedMediaPanel.getBinding().cardView.animate().translationY(0.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).withEndAction(new SelectedMediaPanelRunnable(motionSelectedMediaPanel, 2)).start();
                break;
            case 2:
                motionSelectedMediaPanel.setDismissing(false);
                // Posting to the list runs kind 3 in a later turn of the main thread's queue
                // rather than inside the end action.
                motionSelectedMediaPanel.getBinding().mediaList.post(new SelectedMediaPanelRunnable(motionSelectedMediaPanel, 3));
                break;
            default:
                PanelSelectedMediaBinding panelSelectedMediaBinding = motionSelectedMediaPanel.getBinding();
                View mediaList = panelSelectedMediaBinding.mediaList;
                int measuredHeight = mediaList.getMeasuredHeight();
                // A measured height of 0, as for a list not yet measured, leaves the params
                // unchanged. Otherwise the height is fixed: a measured 520 is stored as 520 and is
                // no longer wrap-based.
                if (measuredHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = mediaList.getLayoutParams();
                    layoutParams.height = measuredHeight;
                    mediaList.setLayoutParams(layoutParams);
                    break;
                }
                break;
        }
    }
}
