package com.github.daldeno.ads.widget

import android.widget.FrameLayout

/**
 * Container that hosts a banner ad view.
 */
interface AdBannerContainer {
    fun getBanner(): FrameLayout
    /**
     * Whether this also hides the banner is left to the implementation.
     */
    fun hide()
    fun show()
    fun hideBanner()
}
