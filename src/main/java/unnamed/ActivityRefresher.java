/*
 * A Runnable that holds an activity and a kind fixed at construction; run hands kind 0 to a static
 * helper on ComponentActivity and sends every other kind to invalidateOptionsMenu on the held
 * activity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/* Runs a deferred action on a ComponentActivity; otherwise refreshes its options menu. */
public final class ActivityRefresher implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityRefresher(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ComponentActivity.B(this.activity);
                return;
            default:
                ComponentActivity componentActivity = this.activity;
                int i = ComponentActivity.u;
                // invalidateOptionsMenu is the standard Activity call that makes the framework
                // rebuild the options menu.
                componentActivity.invalidateOptionsMenu();
                return;
        }
    }
}
