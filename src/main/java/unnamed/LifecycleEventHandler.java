/*
 * Lifecycle observer whose kind, set at construction, decides both how target is cast and which
 * event it reacts to. Kind 0 treats target as a ComponentActivity and, on ON_STOP, calls
 * cancelPendingInputEvents on the window's decor view if one exists. Kind 1 sets field h of a
 * SavedStateRegistryImpl to true on ON_START and to false on ON_STOP. Any other kind calls d() on
 * an AbstractComposeView on ON_DESTROY. Other events are ignored in every branch.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    // Selects which observer behaviour applies to the target.
    public final int kind;
    public final Object target;

    public LifecycleEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // The cast happens before the event check, so target must match the kind even for
                // events that are ignored.
                Activity activity = (ComponentActivity) this.target;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null when no decor view exists yet and does not
                        // create one.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            case 1:
                SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    registry.h = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.h = false;
                    return;
                } else {
                    return;
                }
            default:
                AbstractComposeView composeView = (AbstractComposeView) this.target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    composeView.d();
                }
                return;
        }
    }
}
