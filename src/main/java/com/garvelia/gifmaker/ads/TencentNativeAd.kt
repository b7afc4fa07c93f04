/*
 * Loads one SDK native express ad into a FrameLayout supplied by the caller. showIn checks for an
 * Activity context, the ad-free strategy and TencentAdHelper.isReady. If any check fails it hides
 * the container and returns; otherwise it stores the container and requests one full-width,
 * auto-height ad. onADLoaded puts the first returned view into that container, destroying the
 * previous view and clearing old children, and then renders it. destroy() empties and hides the
 * container and destroys the view, and onADClosed calls it, so a user close removes the slot. The
 * stored container is the state shared between showIn and the listener.
 */
package com.garvelia.gifmaker.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseNativeBannerAd
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.listeners.NegativeFeedbackListener
import com.qq.e.comm.util.AdError

/**
 * 腾讯广告平台 - 原生广告适配器
 *
 * 实现 BaseNativeBannerAd 接口，封装腾讯广告 SDK 的原生广告逻辑。
 * 不包含业务逻辑，仅处理腾讯广告 SDK 的调用细节。
 */
class TencentNativeAd(private val posId: String) : BaseNativeBannerAd {

    companion object {
        private const val TAG = "TencentNativeAd"
    }

    /**
     * The view now shown in the container. onADLoaded replaces it, and destroy() destroys it and
     * sets it to null.
     */
    private var nativeExpressADView: NativeExpressADView? = null
    /**
     * This is set only once showIn passes its checks. destroy() leaves it set, so a later
     * onADLoaded still adds its view to the same container.
     */
    private var container: FrameLayout? = null

    /**
     * 展示原生广告
     *
     * @param context Android 上下文（必须是 Activity）
     * @param container 广告展示容器
     */
    override fun showIn(context: Context, container: FrameLayout) {
        // Every early return hides the container so no empty slot stays on screen. A context that
        // is not an Activity stops here, and so does the strategy being ad-free.
        if (context !is Activity) {
            container.visibility = View.GONE
            return
        } else if (AdManager.strategy.isAdFree(context)) {
            container.visibility = View.GONE
            return
        }else if (!TencentAdHelper.isReady()) {
            container.visibility = View.GONE
            LogUtils.error("$TAG: load ad canceled. request ad return false.")
            return
        }

        // This is stored before the request because onADLoaded arrives later and needs to know
        // where to add the view.
        this.container = container
        // FULL_WIDTH with AUTO_HEIGHT lets the SDK match the container's width and choose the
        // height.
        val adm = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        // Each call builds a new NativeExpressAD, and its results arrive through
        // nativeExpressADListener.
        val adView = NativeExpressAD(context, adm, posId, nativeExpressADListener)
        // Video ads start playing with the sound muted.
        val option = VideoOption.Builder()
            .setAutoPlayMuted(true)
            .build()
        adView.setVideoOption(option)
        // One ad is requested; onADLoaded only uses the first view in the list.
        adView.loadAD(1)
    }

    /**
     * 销毁广告资源
     */
    override fun destroy() {
        // Children are removed and the container is hidden, so no blank or stale slot stays on
        // screen.
        container?.let {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
            it.visibility = View.GONE
        }
        // After the view is set to null, a repeated destroy() skips the view and only hides the
        // container again.
        nativeExpressADView?.destroy()
        nativeExpressADView = null
        LogUtils.debug("$TAG: ad destroyed")
    }

    /**
     * 原生广告 Listener
     */
    private val nativeExpressADListener = object : NativeExpressAD.NativeExpressADListener {
        override fun onADLoaded(adList: List<NativeExpressADView>?) {
            LogUtils.error("$TAG: onADLoaded adList size: ${adList?.size ?: 0}")

            container?.let { containerView ->
                val newNativeExpressADView = adList?.firstOrNull()
                if (newNativeExpressADView != null) {
                    // 释放之前的旧广告
                    nativeExpressADView?.destroy()
                    // 显示广告容器
                    if (containerView.visibility != View.VISIBLE) {
                        containerView.visibility = View.VISIBLE
                    }
                    // 清除旧的广告视图
                    if (containerView.childCount > 0) {
                        containerView.removeAllViews()
                    }
                    // 设置负反馈监听
                    nativeExpressADView = newNativeExpressADView
                    nativeExpressADView?.setNegativeFeedbackListener(NegativeFeedbackListener {
                        LogUtils.debug("$TAG: onComplainSuccess")
                    })
                    LogUtils.debug("$TAG: onComplainSuccess")
                    // 判断视频/图片广告（2 为视频广告）
                    val boundData = nativeExpressADView?.boundData
                    // Only video ads get mediaListener, whose callbacks only log.
                    if (boundData?.adPatternType == 2) {
                        nativeExpressADView?.setMediaListener(mediaListener)
                    }
                    // 展示新的广告
                    containerView.addView(nativeExpressADView)
                    // render() runs after addView. onRenderFail only logs, so the container stays
                    // visible even when rendering fails.
                    nativeExpressADView?.render()
                } else {
                    LogUtils.warn("$TAG: onAdLoaded but newNativeExpressADView is null.")
                }
            } ?: LogUtils.warn("$TAG: onAdLoaded but container is null.")
        }

        override fun onRenderFail(adView: NativeExpressADView?) {
            LogUtils.error("$TAG: onRenderFail")
        }

        override fun onRenderSuccess(adView: NativeExpressADView?) {
            LogUtils.debug("$TAG: onRenderSuccess")
        }

        override fun onADExposure(adView: NativeExpressADView?) {
            // A null view or null extraInfo logs an empty trace id.
            val trackId = adView?.extraInfo ?: ""
            LogUtils.debug("$TAG: onADExposure traceid= $trackId")
        }

        override fun onADClicked(adView: NativeExpressADView?) {
            val trackId = adView?.extraInfo ?: ""
            LogUtils.debug("$TAG: onADClicked traceid= $trackId")
        }

        override fun onADClosed(adView: NativeExpressADView?) {
            LogUtils.debug("$TAG: onADClosed")
            // A close by the user runs the same teardown as destroy(), emptying and hiding the
            // container.
            destroy()
        }

        override fun onADLeftApplication(adView: NativeExpressADView?) {
            LogUtils.debug("$TAG: onADLeftApplication")
        }

        override fun onNoAD(error: AdError?) {
            // A null error logs nothing. Nothing is retried and the container's visibility is not
            // changed here.
            error?.let {
                LogUtils.debug("$TAG: onNoAD, error code: ${it.errorCode}, error msg: ${it.errorMsg}")
            }
        }
    }

    /**
     * 原生广告视频 Listener
     */
    private val mediaListener = object : NativeExpressMediaListener {
        override fun onVideoInit(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoInit")
        }

        override fun onVideoLoading(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoLoading")
        }

        override fun onVideoReady(adView: NativeExpressADView, duration: Long) {
            LogUtils.debug("$TAG: onVideoReady: $duration")
        }

        override fun onVideoStart(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoStart")
        }

        override fun onVideoPause(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoPause")
        }

        override fun onVideoComplete(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoComplete")
        }

        override fun onVideoError(adView: NativeExpressADView, error: AdError) {
            LogUtils.warn("$TAG: onVideoError, error: ${error.errorCode},${error.errorMsg}")
        }

        override fun onVideoPageOpen(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoPageOpen")
        }

        override fun onVideoPageClose(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoPageClose")
        }

        override fun onVideoCached(adView: NativeExpressADView) {
            LogUtils.debug("$TAG: onVideoCached")
        }
    }
}
