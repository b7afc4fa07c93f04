package com.github.daldeno.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.daldeno.ads.data.BannerPlaceHolderItem
import com.github.daldeno.grow.apps.RecommendApp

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
        val url = app.storeUrl.ifEmpty { "market://details?id=${app.packageName}" }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
