package com.garvelia.common

import androidx.activity.ComponentActivity
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseInterstitialAd
import com.garvelia.gifmaker.ads.TencentAdHelper
import com.garvelia.gifmaker.ads.TencentInterstitialAd
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD

class InterstitialHelper(private val activity: ComponentActivity) {
    var interstitialAd: BaseInterstitialAd? = null

    fun loadAd() {
        val platform = AdManager.adPlatform
        val strategy = AdManager.showStrategy
        // Nothing is created unless the show strategy allows an interstitial here. In that case
        // showAd runs the callback directly.
        val canShow = strategy.canShowInterstitial(activity)
        if (canShow) {
            interstitialAd = platform.createInterstitialAd(activity)
            val ad = interstitialAd ?: return
            // Loads the Tencent interstitial directly
            val tencentAd = ad as TencentInterstitialAd
            val adId = tencentAd.adId
            val adActivity = tencentAd.activity
            if (!AdManager.showStrategy.isAdDisabled(adActivity)) {
                if (!TencentAdHelper.isInitialized()) {
                    LogUtils.warn("TencentInterstitialAd load: \u5e7f\u544aSDK\u672a\u521d\u59cb\u5316\uff0c\u65e0\u6cd5\u52a0\u8f7d\u5e7f\u544a")
                    return
                }
                // An ad that is already loaded is kept, not reloaded.
                if (tencentAd.isLoaded) {
                    LogUtils.debug("TencentInterstitialAd load: \u5e7f\u544a\u5df2\u52a0\u8f7d\uff0c\u65e0\u9700\u91cd\u590d\u52a0\u8f7d")
                    return
                }
                // The old ad object is destroyed and its flags reset before a new one is built, so
                // no loaded or shown state carries over.
                tencentAd.destroy()
                tencentAd.isLoaded = false
                tencentAd.isShown = false
                val unifiedAd = UnifiedInterstitialAD(adActivity, adId, tencentAd.adListener)
                unifiedAd.setMediaListener(tencentAd.mediaListener)
                unifiedAd.setNegativeFeedbackListener(tencentAd.negativeFeedbackListener)
                tencentAd.unifiedAd = unifiedAd
                // All listeners are attached before loading starts.
                unifiedAd.loadAD()
                LogUtils.debug("TencentInterstitialAd load: \u5f00\u59cb\u52a0\u8f7d\u5e7f\u544a adId=" + adId)
            }
        }
    }

    fun showAd(callback: () -> Unit) {
        // Without an ad the callback runs at once, so callers continue either way.
        if (interstitialAd != null) {
            interstitialAd?.show(callback)
        } else {
            callback.invoke()
        }
    }
}
