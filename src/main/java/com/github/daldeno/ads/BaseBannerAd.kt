package com.github.daldeno.ads

/**
 * Its only contract is destroy(), which the holder must call to release the ad.
 */
interface BaseBannerAd {
    // 释放广告实例资源
    fun destroy()
}
