/*
 * Contract for an ad source: it creates interstitials for an activity and supplies banner ads,
 * native banners and banner placeholder items.
 */
package com.github.daldeno.ads

import androidx.activity.ComponentActivity
import com.github.daldeno.ads.data.BannerPlaceHolderItem

interface AdPlatform {
    fun createInterstitialAd(activity: ComponentActivity): BaseInterstitialAd?

    fun getRandomBannerItem(): BannerPlaceHolderItem?

    fun getBannerItems(): List<BannerPlaceHolderItem>

    fun getNativeBannerAd(): BaseNativeBannerAd?

    fun getBannerAd(): BaseBannerAd?
}
