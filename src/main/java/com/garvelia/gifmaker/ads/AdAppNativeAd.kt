/*
 * Fills a banner container with a card for one of the app's recommended apps, picked at random
 * from AdApps. showIn checks the context, the ad-free strategy and the app list, and hides the
 * container when any check fails. It then builds an AppNativeAdView whose action and root clicks
 * go to AdManager.onRecommendAppClick and whose close click calls destroy. destroy detaches the
 * view and clears the held app.
 */
package com.garvelia.gifmaker.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseNativeBannerAd
import com.github.daldeno.grow.apps.RecommendApp
import com.garvelia.gifmaker.app.AdApps

import java.util.Random

class AdAppNativeAd : BaseNativeBannerAd {

    private var adView: AppNativeAdView? = null
    private var app: RecommendApp? = null

    override fun showIn(context: Context, container: FrameLayout) {
        if (context !is Activity) {
            container.visibility = View.GONE
            LogUtils.error("AdAppNativeAd: show failed, context is not Activity")
            return
        }
        if (AdManager.strategy.isAdFree(context)) {
            container.visibility = View.GONE
            LogUtils.info("AdAppNativeAd: ad disabled by strategy")
            return
        }
        val apps = AdApps.getRecommendApps(context)
        if (apps.isEmpty()) {
            container.visibility = View.GONE
            LogUtils.error("AdAppNativeAd: no apps available from AdApps")
            return
        }
        // One app is used directly; otherwise Random picks an index below size, so three apps give
        // 0, 1 or 2.
        val app = when {
            apps.isEmpty() -> null
            apps.size == 1 -> apps.first()
            else -> apps[Random().nextInt(apps.size)]
        }
        this.app = app
        if (app == null) {
            container.visibility = View.GONE
            LogUtils.error("AdAppNativeAd: failed to select random app")
            return
        }

        val nativeView = AppNativeAdView(context).apply {
            setApp(app)
            setOnActionClickListener { recApp -> AdManager.onRecommendAppClick(this@AdAppNativeAd, context, recApp) }
            setOnRootClickListener { recApp -> AdManager.onRecommendAppClick(this@AdAppNativeAd, context, recApp) }
            // destroy only detaches the view, so the container is hidden here as well.
            setOnCloseClickListener {
                this@AdAppNativeAd.destroy()
                container.visibility = View.GONE
            }
        }

        // Any earlier child is removed so the container holds just this card.
        container.removeAllViews()
        container.addView(nativeView)
        container.visibility = View.VISIBLE
        adView = nativeView
        LogUtils.info("AdAppNativeAd: ad shown for ${app.title}")
    }



    /**
     * Works when nothing is shown: the null-safe cast skips removal and the fields are cleared
     * again.
     */
    override fun destroy() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView = null
        app = null
        LogUtils.info("AdAppNativeAd: destroyed")
    }
}
