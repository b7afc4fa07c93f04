/*
 * Handles interstitial ads for one activity. loadAd creates an ad from AdManager's platform when
 * the strategy allows it, and loads it unless the user is ad-free or the SDK helper is not ready.
 * showAd registers a callback to run when that ad is dismissed, or runs the callback at once when
 * no ad was created.
 */
package com.garvelia.common

import androidx.activity.ComponentActivity
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseInterstitialAd
import com.garvelia.gifmaker.ads.TencentAdHelper
import com.garvelia.gifmaker.ads.TencentInterstitialAd

class InterstitialHelper(private val activity: ComponentActivity) {
    var interstitialAd: BaseInterstitialAd? = null

    fun loadAd() {
        val platform = AdManager.adPlatform
        val strategy = AdManager.strategy
        val canShow = strategy.canShowInterstitial(activity)
        if (canShow) {
            interstitialAd = platform.createInterstitialAd(activity)
            val ad = interstitialAd ?: return
            // Loads the Tencent interstitial directly
            val tencentAd = ad as TencentInterstitialAd
            if (!AdManager.strategy.isAdFree(activity)) {
                // The ad object is kept even when this check fails; only the load is skipped and a
                // warning is logged.
                if (!TencentAdHelper.isReady()) {
                    LogUtils.warn("TencentInterstitialAd load: \u5e7f\u544aSDK\u672a\u521d\u59cb\u5316\uff0c\u65e0\u6cd5\u52a0\u8f7d\u5e7f\u544a")
                    return
                }
                tencentAd.load()
            }
        }
    }

    fun showAd(callback: () -> Unit) {
        if (interstitialAd != null) {
            interstitialAd?.setDismissCallback(callback)
        } else {
            callback.invoke()
        }
    }
}
