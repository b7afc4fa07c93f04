/*
 * Calls hideSystemUi on the splash activity every time system UI visibility changes, whatever the
 * new visibility value is.
 */
package unnamed;

import android.view.View;

import com.garvelia.gifmaker.SplashActivity;

public final class SplashUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final SplashActivity activity;

    public SplashUiVisibilityListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int stability = SplashActivity.$stable;
        this.activity.hideSystemUi();
    }
}
