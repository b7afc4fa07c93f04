/*
 * Routes a platform back-invoked callback to one of three targets picked by mode. Mode 0 calls e
 * on a MaterialBackHandler. Mode 1 calls a on an OnBackInvokedInput. Any other mode runs the
 * target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int mode;
    public final Object target;

    public final void onBackInvoked() {
        switch (this.mode) {
            case 0:
                ((MaterialBackHandler) this.target).e();
                break;
            case 1:
                ((OnBackInvokedInput) this.target).a();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }

    /**
     * target must have the type that mode expects, or onBackInvoked throws ClassCastException.
     */
    public BackInvokedAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
