/*
 * Wraps one SDK interstitial ad behind BaseInterstitialAd. load() builds a new
 * UnifiedInterstitialAD with adListener and requests it, and the listener's callbacks set
 * adReceived and rendered. setDismissCallback shows the ad only when both flags are set and the
 * SDK reports it valid; otherwise it calls the callback at once. onADExposure calls
 * onAdShowStarted on AdManager.strategy and sets exposed, and whichever of onADClosed or destroy()
 * runs first makes the single matching onAdShowEnded call. The stored close callback runs on
 * onADClosed and is then cleared.
 */
package com.garvelia.gifmaker.ads

import androidx.activity.ComponentActivity
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.AdShowStrategy
import com.github.daldeno.ads.BaseInterstitialAd
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.listeners.NegativeFeedbackListener
import com.qq.e.comm.util.AdError

/**
 * 腾讯广告平台 - 插屏广告适配器
 *
 * 实现 BaseInterstitialAd 接口，封装腾讯广告 SDK 的插屏广告逻辑。
 * 不包含业务逻辑，仅处理腾讯广告 SDK 的调用细节。
 */
class TencentInterstitialAd(
    private val activity: ComponentActivity,
    private val posId: String
) : BaseInterstitialAd {

    companion object {
        private const val TAG = "TencentInterstitialAd"
    }

    /**
     * The current SDK instance; load() destroys and replaces it, and destroy() releases it and
     * sets it to null.
     */
    private var ad: UnifiedInterstitialAD? = null
    /**
     * Held only between a successful show and onADClosed or destroy(), so the caller's callback is
     * invoked once per show.
     */
    private var closeCallback: (() -> Unit)? = null

    // 内部状态：SDK 行为验证
    private var adReceived = false   // onADReceive 回调标记：广告已下载
    private var rendered = false     // onRenderSuccess 回调标记：广告已渲染可展示
    private var exposed = false      // onADExposure 回调标记：广告已曝光

    /** Loads the interstitial (InterstitialHelper.loadAd calls it once the SDK is ready). */
    fun load() {
        // The old instance is destroyed before a new one is built, and the flags are reset so that
        // setDismissCallback waits for this request's own onADReceive and onRenderSuccess.
        ad?.destroy()
        adReceived = false
        rendered = false
        // The listener is passed at construction, so the callbacks for this request update the
        // flags of this object.
        ad = UnifiedInterstitialAD(activity, posId, adListener).also { it.loadAD() }
    }

    /**
     * 展示广告并设置关闭回调；广告未就绪或已失效时直接回调
     */
    override fun setDismissCallback(callback: () -> Unit) {
        // Both flags are needed. For example, if onADReceive arrives but onRenderFail follows,
        // rendered is false, so the callback runs at once and nothing is shown.
        if (adReceived && rendered) {
            if (ad == null) {
                callback()
            } else if (ad?.isValid == true) {
                // This is stored before show(), so onADClosed can find and run it.
                closeCallback = callback
                ad?.show()
                LogUtils.debug("$TAG show: 展示广告")
            } else {
                LogUtils.error("$TAG show: 广告已失效")
                callback()
            }
        } else {
            LogUtils.error("$TAG show: 广告未准备好")
            callback()
        }
    }

    /**
     * 销毁广告资源
     */
    override fun destroy() {
        // The exposed flag matches each onAdShowEnded call to the earlier onAdShowStarted call from
        // onADExposure. Destroying after onADClosed therefore does not repeat it.
        if (exposed) {
            exposed = false
            AdManager.strategy.onAdShowEnded(AdShowStrategy.AdType.INTERSTITIAL)
        }
        ad?.destroy()
        ad = null
        adReceived = false
        rendered = false
        closeCallback = null
        LogUtils.debug("$TAG destroy: 广告资源已销毁")
    }

    /**
     * These callbacks drive the flags that setDismissCallback and destroy read.
     */
    private val adListener = object : UnifiedInterstitialADListener {
        override fun onADReceive() {
            adReceived = true
            LogUtils.debug("$TAG onADReceive: 广告加载成功")
        }

        override fun onVideoCached() {
            LogUtils.debug("$TAG onVideoCached: 视频素材缓存完成")
        }

        override fun onNoAD(error: AdError?) {
            // A failed request clears both flags, so an earlier success cannot make
            // setDismissCallback show an ad.
            adReceived = false
            rendered = false
            LogUtils.warn("$TAG onNoAD: 广告加载失败 - errorCode=${error?.errorCode}, errorMsg=${error?.errorMsg}")
        }

        override fun onADOpened() {
            LogUtils.debug("$TAG onADOpened: 广告打开")
        }

        override fun onADExposure() {
            // This is set before onAdShowStarted, so a destroy() that follows can still make the
            // matching end call.
            exposed = true
            LogUtils.debug("$TAG onADExposure: 广告曝光")
            AdManager.strategy.onAdShowStarted(AdShowStrategy.AdType.INTERSTITIAL)
            AdManager.strategy.recordInterstitialShown(activity)
        }

        override fun onADClicked() {
            LogUtils.debug("$TAG onADClicked: 广告点击")
        }

        override fun onADLeftApplication() {
            LogUtils.debug("$TAG onADLeftApplication: 离开应用")
        }

        override fun onADClosed() {
            LogUtils.debug("$TAG onADClosed: 广告关闭")
            // This is cleared here so a later destroy() skips a second onAdShowEnded call.
            exposed = false
            AdManager.strategy.onAdShowEnded(AdShowStrategy.AdType.INTERSTITIAL)
            // 重置加载状态
            adReceived = false
            rendered = false
            // 触发关闭回调
            closeCallback?.invoke()
            closeCallback = null
        }

        override fun onRenderSuccess() {
            rendered = true
            LogUtils.debug("$TAG onRenderSuccess: 广告渲染成功")
        }

        override fun onRenderFail() {
            rendered = false
            LogUtils.warn("$TAG onRenderFail: 广告渲染失败")
        }
    }

    private val mediaListener = object : UnifiedInterstitialMediaListener {
        override fun onVideoInit() {
            LogUtils.debug("$TAG onVideoInit: 视频初始化")
        }

        override fun onVideoLoading() {
            LogUtils.debug("$TAG onVideoLoading: 视频加载中")
        }

        override fun onVideoReady(duration: Long) {
            LogUtils.debug("$TAG onVideoReady: 视频准备就绪 duration=$duration")
        }

        override fun onVideoStart() {
            LogUtils.debug("$TAG onVideoStart: 视频开始播放")
        }

        override fun onVideoPause() {
            LogUtils.debug("$TAG onVideoPause: 视频暂停")
        }

        override fun onVideoComplete() {
            LogUtils.debug("$TAG onVideoComplete: 视频播放结束")
        }

        override fun onVideoError(error: AdError?) {
            LogUtils.warn("$TAG onVideoError: 视频播放错误 - ${error?.errorMsg}")
        }

        override fun onVideoPageOpen() {
            LogUtils.debug("$TAG onVideoPageOpen: 视频页面打开")
        }

        override fun onVideoPageClose() {
            LogUtils.debug("$TAG onVideoPageClose: 视频页面关闭")
        }
    }

    private val feedbackListener = NegativeFeedbackListener {
        LogUtils.debug("$TAG onComplainSuccess: 反馈概述: 投诉成功")
    }
}
