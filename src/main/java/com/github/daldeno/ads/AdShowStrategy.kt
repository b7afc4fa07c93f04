package com.github.daldeno.ads

import android.content.Context
import androidx.activity.ComponentActivity

/**
 * When ads may show: the interstitial cap, the ad-free deadline a reward buys, and whether an ad is
 * on screen now.
 */
interface AdShowStrategy {

    enum class AdType {
        SPLASH,
        INTERSTITIAL,
        REWARD_VIDEO,
        BANNER,
        NATIVE
    }

    fun canShowInterstitial(activity: ComponentActivity): Boolean

    fun recordInterstitialShown(activity: ComponentActivity)

    fun isAdFree(context: Context): Boolean

    fun updateAdFreeDeadline(context: Context)

    fun getAdFreeDeadlineText(context: Context): String

    fun onAdShowStarted(adType: AdType)

    fun onAdShowEnded(adType: AdType)

    fun isAdShowing(): Boolean

    fun hasAdFreeDeadlineNotPassed(context: Context): Boolean
}
