/*
 * Task that, when run, builds a WindowInsetsControllerCompat for the stored window and its decor
 * view and passes the stored boolean to its d method.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarAppearanceTask implements Runnable {
    public final Window window;
    public final boolean lightStatusBar;

    public StatusBarAppearanceTask(final Window window, final boolean lightStatusBar) {
        this.window = window;
        this.lightStatusBar = lightStatusBar;
    }

    @Override
    public final void run() {
        new WindowInsetsControllerCompat(this.window, this.window.getDecorView()).d(this.lightStatusBar);
    }
}
