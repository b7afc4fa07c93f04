/*
 * Interstitial ad contract: a dismiss callback setter and a destroy method for release.
 */
package com.github.daldeno.ads

interface BaseInterstitialAd {
    // 释放广告实例资源
    fun destroy()

    // 设置广告被关闭后的回调
    fun setDismissCallback(callback: () -> Unit)
}
