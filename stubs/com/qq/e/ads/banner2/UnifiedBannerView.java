// Stand-in for the Tencent ads SDK (com.qq.e): the banner view. loadAD answers "no ad" (onNoAD) on the main
// thread, so the view stays empty.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
