/*
 * Cancellation-signal listener whose target type depends on mode. For mode 0 the target is a
 * coroutine job, and its a method is called with null on cancel. For every other mode the target
 * is a text field selection manager; when it and its legacy state exist, two state values are each
 * set to a new TextRange built from TextRange.b.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class JobCancelListener implements CancellationSignal.OnCancelListener {
    public final Object target;
    public final int mode;

    /**
     * Mode must match the target's actual type, because a mismatch surfaces as a
     * ClassCastException only when cancel fires.
     */
    public JobCancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.mode) {
            case 0:
                ((JobSupport) ((Job) this.target)).a(null);
                return;
            default:
                // A null target casts without error, so a missing manager ends the call with no
                // change.
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                    if (legacyTextFieldState != null) {
                        legacyTextFieldState.B.setValue(new TextRange(TextRange.b));
                    }
                    // The legacy state field is read again rather than reused, so each state
                    // update carries its own null check.
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                    if (legacyTextFieldState2 != null) {
                        legacyTextFieldState2.A.setValue(new TextRange(TextRange.b));
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
