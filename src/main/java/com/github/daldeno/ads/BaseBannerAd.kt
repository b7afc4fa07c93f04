package com.github.daldeno.ads

import android.content.Context
import com.github.daldeno.ads.widget.AdBannerContainer

/**
 * Shown into a container with show(); the holder must call destroy() to release the ad.
 */
interface BaseBannerAd {
    fun show(context: Context, adContainer: AdBannerContainer)

    // 释放广告实例资源
    fun destroy()
}
