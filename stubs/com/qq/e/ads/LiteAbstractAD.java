// Stand-in for the Tencent ads SDK (GDT / 优量汇, com.qq.e), which is not served on Maven Central.
// Base of the ad requests: a placement id, and answers that the SDK delivers later on the main thread.
// This stand-in serves no ads: every load answers "no ad" through the listener's own error callback,
// so nothing is ever valid to show and no reward is ever paid.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class LiteAbstractAD {
    protected final String posId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected LiteAbstractAD(String posId) {
        this.posId = posId;
    }

    /** No ad is ever loaded here, so none is valid to show. */
    public boolean isValid() {
        return false;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Delivers an answer to the listener on the main thread, as the SDK does, unless destroyed meanwhile. */
    protected void deliver(Runnable answer) {
        handler.post(() -> {
            if (!destroyed) answer.run();
        });
    }
}
