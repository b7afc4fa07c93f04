package com.github.daldeno.ads

import android.content.Context
import com.github.daldeno.ads.data.BannerPlaceHolderItem
import com.github.daldeno.grow.apps.RecommendApp
import com.lorretec.utils.AppUtils

/**
 * Holds the ads platform and the show strategy the app sets at start, and answers the screens'
 * ad questions through them. Until set, there are no ads and the default strategy.
 */
object AdManager {

    var adPlatform: AdPlatform = EmptyAdPlatform()
        private set

    var strategy: AdShowStrategy = DefaultAdShowStrategy()
        private set

    @JvmStatic
    fun setPlatform(platform: AdPlatform) {
        adPlatform = platform
    }

    @JvmStatic
    fun setShowStrategy(showStrategy: AdShowStrategy) {
        strategy = showStrategy
    }

    fun isAdFree(context: Context): Boolean = strategy.isAdFree(context)

    fun getAdFreeExpiryDate(context: Context): String = strategy.getAdFreeDeadlineText(context)

    /** A finished reward buys the ad-free time. */
    fun onRewarded(context: Context) {
        strategy.updateAdFreeDeadline(context)
    }

    fun getRandomBannerItem(): BannerPlaceHolderItem? = adPlatform.getRandomBannerItem()

    fun getNativeBannerAd(): BaseNativeBannerAd? = adPlatform.getNativeBannerAd()

    fun getBannerAd(): BaseBannerAd? = adPlatform.getBannerAd()

    /** Opens the store page of the recommended app the ad showed. */
    fun onRecommendAppClick(ad: BaseNativeBannerAd, context: Context, app: RecommendApp) {
        if (app.storeUrl.isNotEmpty()) {
            AppUtils.openUrl(context, app.storeUrl)
        } else {
            AppUtils.openAppMarket(context, app.packageName)
        }
    }
}
