/*
 * Shows a Tencent unified banner inside an AdBannerContainer, with a recommended-app placeholder
 * shown until a real ad arrives. show stops early for a non-activity context, for ad-free users
 * and when the SDK is not ready. Otherwise it clears any earlier banner and placeholder, adds a
 * random placeholder if one exists, then adds and loads a fresh UnifiedBannerView. The listener
 * swaps the placeholder for the ad when one is received, or drops the banner on failure and hides
 * the container only when no placeholder is left. destroy removes both views.
 */
package com.garvelia.gifmaker.ads

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseBannerAd
import com.github.daldeno.ads.widget.AdBannerContainer
import com.github.daldeno.ads.widget.BannerPlaceHolderView
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

internal class TencentBannerAd : BaseBannerAd {

    private var bannerView: UnifiedBannerView? = null
    private var placeholderView: BannerPlaceHolderView? = null

    /**
     * Detaches the view before destroying it. When the view has no ViewGroup parent, the cast
     * gives null and only destroy runs.
     */
    private fun removeBannerView() {
        bannerView?.also { view ->
            (view.parent as? ViewGroup?)?.removeView(view)
            view.destroy()
        }
        bannerView = null
    }

    /**
     * The placeholder is only detached, not destroyed, since it is a plain view.
     */
    private fun removePlaceholderView() {
        placeholderView?.also { view ->
            (view.parent as? ViewGroup?)?.removeView(view)
        }
        placeholderView = null
    }

    override fun show(context: Context, adContainer: AdBannerContainer) {
        // This check smart-casts context to Activity for the UnifiedBannerView constructor below.
        // When it fails, the container is left as it is.
        if (context !is Activity) {
            LogUtils.error("Tencent ad show failed: Need activity.")
            return
        }
        val bannerContainerView = adContainer.getBanner()

        if (AdManager.isAdFree(context)) {
            adContainer.hideBanner()
            return
        }

        if (!TencentAdHelper.isReady()) {
            adContainer.hideBanner()
            LogUtils.debug("Tencent ad SDK not initialized, cannot show banner ad")
            return
        }

        // Remove previous banner if exists
        removeBannerView()
        // Clearing both first keeps repeated show calls from stacking several banners or
        // placeholders in the same container.
        removePlaceholderView()

        // With no item there is no placeholder, so a later onNoAD hides the whole container.
        val randomBannerItem = AdManager.getRandomBannerItem()
        if (randomBannerItem != null) {
            val bannerPlaceHolderView = BannerPlaceHolderView(context)
            bannerPlaceHolderView.setBannerItem(randomBannerItem)
            val placeholderLayoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            bannerContainerView.addView(bannerPlaceHolderView, placeholderLayoutParams)
            placeholderView = bannerPlaceHolderView
        }

        // Create and configure a new UnifiedBannerView for this activity
        val adListener = object : UnifiedBannerADListener {
            // The real ad replaces the placeholder, and the container is made visible.
            override fun onADReceive() {
                removePlaceholderView()
                adContainer.show()
                LogUtils.debug("Tencent banner ad: onADReceive")
            }

            // A null adError is logged as code 0 with an empty message. An existing placeholder is
            // kept as the fallback content.
            override fun onNoAD(adError: AdError?) {
                val errorCode = adError?.errorCode ?: 0;
                val errorMsg = adError?.errorMsg ?: "";
                LogUtils.debug("Tencent banner ad: onNoAD ($errorCode= $errorMsg)")
                removeBannerView()
                if (placeholderView == null) {
                    adContainer.hideBanner()
                }
            }

            override fun onADExposure() {
                LogUtils.debug("Tencent banner ad: onADExposure")
            }

            // Removes only the banner; the container and any placeholder are left as they are.
            override fun onADClosed() {
                removeBannerView()
                LogUtils.debug("Tencent banner ad: onADClosed")
            }

            override fun onADClicked() {
                LogUtils.debug("Tencent banner ad: onADClicked")
            }

            override fun onADLeftApplication() {
                LogUtils.debug("Tencent banner ad: onADLeftApplication")
            }
        }

        val bv = UnifiedBannerView(context, "YOUR_TENCENT_BANNER_AD_ID", adListener).apply {
            setNegativeFeedbackListener { }
        }
        bannerView = bv

        // Add to container
        bv.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        bannerContainerView.addView(bv)

        // load ad
        bv.loadAD()
    }

    /**
     * Removes and releases both views; calling it again does nothing, because both fields are
     * already null.
     */
    override fun destroy() {
        removeBannerView()
        removePlaceholderView()
    }
}
