/*
 * Native banner ad contract: shows itself inside a FrameLayout and is released with destroy.
 */
package com.github.daldeno.ads

import android.content.Context
import android.widget.FrameLayout

interface BaseNativeBannerAd {
    // 在指定Banner容器中展示
    fun showIn(context: Context, bannerContainer: FrameLayout)

    // 释放广告实例资源
    fun destroy()
}
