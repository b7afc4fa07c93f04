/*
 * On each invoke, creates a new back-navigation object for the stored ComponentDialog. Kind 0
 * builds a DirectNavigationEventInput and registers it with the object returned by
 * componentDialog.b() before returning it. Every other kind returns an OnBackPressedDispatcher
 * wrapping a RunnableDispatcher bound to the dialog.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class DialogDispatcherProvider implements Function0 {
    // Selects which object this provider creates.
    public final int kind;
    public final ComponentDialog dialog;

    public DialogDispatcherProvider(ComponentDialog componentDialog, int i) {
        this.kind = i;
        this.dialog = componentDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentDialog componentDialog = this.dialog;
        switch (i) {
            case 0:
                int flags = ComponentDialog.e;
                // The input is registered before it is returned, so the caller receives one that
                // is already attached.
                DirectNavigationEventInput directNavigationEventInput = new DirectNavigationEventInput();
                componentDialog.b().b(directNavigationEventInput);
                return directNavigationEventInput;
            default:
                int flags2 = ComponentDialog.e;
                // Each call builds a new dispatcher, so callers must keep the instance they get
                // back.
                return new OnBackPressedDispatcher(new RunnableDispatcher(9, componentDialog));
        }
    }
}
