/*
 * Adapts a Kotlin Function0 to the platform back-invoked callback, running it each time back is
 * invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int variant;
    public final Function0 callback;

    public BackInvokeCallback(int i2, Function0 function0) {
        this.variant = i2;
        this.callback = function0;
    }

    public final void onBackInvoked() {
        // Only variant 0 tolerates a null callback, and then does nothing; any other variant calls
        // it directly, so a null callback there throws NullPointerException.
        switch (this.variant) {
            case 0:
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            default:
                this.callback.invoke();
                break;
        }
    }
}
