/*
 * Sends a captured RemoteAction's intent when its menu item is clicked.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The action's PendingIntent goes to TextClassificationHelperApi28.a. Returning true marks
        // the click as handled.
        TextClassificationHelperApi28.a(this.action.getActionIntent());
        return true;
    }
}
