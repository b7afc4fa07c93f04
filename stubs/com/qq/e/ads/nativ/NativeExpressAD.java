// Stand-in for the Tencent ads SDK (com.qq.e): the native express ad request. loadAD answers "no ad" (onNoAD)
// on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Answers every loadAD with onNoAD on the main thread, ignoring the count, size and video option,
 * where the SDK loads ads.
 */
public class NativeExpressAD extends LiteAbstractAD {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onNoAD(AdError error);
    }

    private final ADSize adSize;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        super(posId);
        this.adSize = adSize;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void loadAD(int count) {
        deliver(() -> listener.onNoAD(AdError.noAd()));
    }
}
