/*
 * Runnable that changes a ContentLoadingProgressBar's visibility, so the change can be posted to
 * run later. Mode 0 hides it with View.GONE (8), and any other mode shows it with View.VISIBLE
 * (0).
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressVisibilityTask implements Runnable {
    public final int mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressVisibilityTask(ContentLoadingProgressBar contentLoadingProgressBar, int mode) {
        this.mode = mode;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int hiddenStateValue = ContentLoadingProgressBar.c;
                this.progressBar.setVisibility(8);
                return;
            default:
                int shownStateValue = ContentLoadingProgressBar.c;
                System.currentTimeMillis();
                this.progressBar.setVisibility(0);
                return;
        }
    }
}
