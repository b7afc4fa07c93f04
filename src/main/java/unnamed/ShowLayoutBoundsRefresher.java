/*
 * Re-applies a layout bounds setting to each AndroidComposeView in the shared list
 * AndroidComposeView.T0. It holds that list's lock for the whole pass, so other code that locks
 * the same list waits until the pass ends.
 */
package unnamed;

import android.os.Build;

import androidx.collection.ObjectList;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ShowLayoutBoundsRefresher implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        boolean z;
        ObjectList objectList = AndroidComposeView.T0;
        synchronized (objectList) {
            // Below API level 30, each view's showLayoutBounds is set from Companion.a() and t()
            // is called only for views whose value changed; from 30 on, t() is called on every
            // view with no check.
            if (Build.VERSION.SDK_INT < 30) {
                int i = objectList.b;
                // The loop reads entries 0 through b minus 1 of the list's a array.
                for (int i2 = 0; i2 < i; i2++) {
                    AndroidComposeView androidComposeView = (AndroidComposeView) objectList.a[i2];
                    boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
                    Class cachedClass = AndroidComposeView.Q0;
                    if (AndroidComposeView.Companion.a()) {
                        z = true;
                    } else {
                        z = false;
                    }
                    androidComposeView.setShowLayoutBounds(z);
                    if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                        androidComposeView.t();
                    }
                }
            } else {
                int i3 = objectList.b;
                for (int i4 = 0; i4 < i3; i4++) {
                    ((AndroidComposeView) objectList.a[i4]).t();
                }
            }
        }
    }
}
