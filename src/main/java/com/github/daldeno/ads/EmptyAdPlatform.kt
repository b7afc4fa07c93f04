/*
 * Ad platform that supplies no ads: each factory returns null and the banner list is empty.
 */
package com.github.daldeno.ads

import androidx.activity.ComponentActivity
import com.github.daldeno.ads.data.BannerPlaceHolderItem

class EmptyAdPlatform : BaseAdPlatform() {
    override fun createInterstitialAd(activity: ComponentActivity): BaseInterstitialAd? {
        return null
    }

    /**
     * Overrides the cached random pick from BaseAdPlatform, so it returns null without touching
     * the cache.
     */
    override fun getRandomBannerItem(): BannerPlaceHolderItem? {
        return null
    }

    override fun getBannerItems(): List<BannerPlaceHolderItem> {
        return emptyList()
    }

    override fun getNativeBannerAd(): BaseNativeBannerAd? {
        return null
    }

    override fun getBannerAd(): BaseBannerAd? {
        return null
    }
}
