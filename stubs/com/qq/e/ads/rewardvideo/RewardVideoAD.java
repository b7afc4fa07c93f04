// Stand-in for the Tencent ads SDK (com.qq.e): the reward video. loadAD answers "no ad" through onError; with no
// video loaded, showAD reports the same error, so onReward is never called: a reward never pays out.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private NegativeFeedbackListener negativeFeedbackListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void loadAD() {
        deliver(() -> listener.onError(AdError.noAd()));
    }

    public void showAD() {
        deliver(() -> listener.onError(AdError.noAd()));
    }
}
