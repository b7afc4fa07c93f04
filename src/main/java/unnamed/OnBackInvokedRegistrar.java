/*
 * Lifecycle observer that acts on the ON_CREATE event only. It reads the activity's platform
 * OnBackInvokedDispatcher and hands it to the captured OnBackPressedDispatcher through
 * setOnBackInvokedDispatcher. It keeps no state beyond the two references it was built with.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class OnBackInvokedRegistrar implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public OnBackInvokedRegistrar(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int value = ComponentActivity.u;
        // Activity.getOnBackInvokedDispatcher exists only from API 33, so this observer must only
        // be added on those versions.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
            // getClass() null-checks the dispatcher before it is passed on.
            onBackInvokedDispatcher.getClass();
            this.dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
    }
}
