/*
 * Wraps one SDK reward video ad and reports to the caller through onLoaded, onResult and onError.
 * load() runs only when TencentAdHelper.isReady is true and nothing is loaded, and it builds a new
 * RewardVideoAD with adListener. onADLoad sets loaded and calls onLoaded. show() plays the ad only
 * when it is loaded and valid; otherwise it calls onResult(false). The showing flag makes
 * onADShow's onAdShowStarted call match a single onAdShowEnded call from onADClose, onError or
 * destroy(). onADClose reports whether onReward arrived before the close.
 */
package com.garvelia.gifmaker.ads

import androidx.appcompat.app.AppCompatActivity
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.AdShowStrategy
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.listeners.NegativeFeedbackListener
import com.qq.e.comm.util.AdError

/**
 * 腾讯广告平台 - 激励视频广告适配器
 *
 * 封装腾讯优量汇 SDK 的激励视频广告逻辑。
 * 不包含业务逻辑，仅通过回调与外部通信。
 */
class TencentRewardVideoAd(
    private val activity: AppCompatActivity,
    private val onResult: (Boolean) -> Unit,
    private val onLoaded: () -> Unit,
    private val onError: ((String) -> Unit)?,
) {

    companion object {
        private const val TAG = "TencentRewardVideoAd"
    }

    private var rewardVideoAd: RewardVideoAD? = null

    // 内部状态：SDK 行为验证
    private var loaded = false     // onADLoad 回调标记：素材已加载可展示
    private var showing = false    // onADShow 回调标记：广告正在展示
    private var hasReward = false  // onReward 回调标记：用户获得奖励

    fun load() {
        if (!TencentAdHelper.isReady()) {
            LogUtils.warn(TAG, "load: 广告SDK未初始化，无法加载广告")
            return
        }
        // A loaded ad that has not been shown is kept. onADClose, onError, an invalid show() or
        // destroy() clear loaded, so the next load() goes ahead.
        if (loaded) {
            LogUtils.debug(TAG, "load: 广告已加载，无需重复加载")
            return
        }

        // This drops any earlier instance and makes the onAdShowEnded call if that instance was
        // still showing.
        destroy()
        loaded = false
        hasReward = false

        val adId = "YOUR_REWARD_VIDEO_POS_ID"
        // The listener is passed at construction, so this request's callbacks update this object's
        // flags.
        val newAd = RewardVideoAD(activity, adId, adListener)
        newAd.setNegativeFeedbackListener(feedbackListener)
        rewardVideoAd = newAd
        rewardVideoAd?.loadAD()
        LogUtils.debug(TAG, "load: 开始加载广告 adId=$adId")
    }

    fun show() {
        // Each failure branch in show() calls onResult(false). After showAD, the result comes
        // later from onADClose or onError.
        if (!loaded) {
            LogUtils.warn(TAG, "show: 广告未准备好")
            onResult(false)
            return
        }
        val ad = rewardVideoAd
        if (ad == null) {
            onResult(false)
        } else if (ad.isValid) {
            ad.showAD()
            LogUtils.debug(TAG, "show: 展示广告")
        } else {
            LogUtils.warn(TAG, "show: 广告已失效")
            // The invalid ad is marked not loaded, so the next load() builds a new one instead of
            // returning early.
            loaded = false
            onResult(false)
        }
    }

    /**
     * 销毁广告资源
     */
    fun destroy() {
        if (showing) {
            showing = false
            AdManager.strategy.onAdShowEnded(AdShowStrategy.AdType.REWARD_VIDEO)
        }
        rewardVideoAd = null
        loaded = false
        hasReward = false
        LogUtils.debug(TAG, "destroy: 广告资源已销毁")
    }

    private val adListener = object : RewardVideoADListener {

        override fun onADLoad() {
            loaded = true
            LogUtils.debug(TAG, "onADLoad: 广告加载成功")
            onLoaded()
        }

        override fun onVideoCached() {
            LogUtils.debug(TAG, "onVideoCached: 视频素材缓存完成")
        }

        override fun onADShow() {
            LogUtils.debug(TAG, "onADShow: 广告展示")
            showing = true
            AdManager.strategy.onAdShowStarted(AdShowStrategy.AdType.REWARD_VIDEO)
            // The reward flag is cleared when play starts, so a reward from an earlier play is not
            // counted.
            hasReward = false
        }

        override fun onADExpose() {
            LogUtils.debug(TAG, "onADExpose: 广告曝光")
        }

        override fun onReward(map: Map<String, Any>?) {
            hasReward = true
            LogUtils.debug(TAG, "onReward: 用户获得奖励 info=$map")
        }

         override fun onADClick() {
            LogUtils.debug(TAG, "onADClick: 广告点击")
        }

        override fun onVideoComplete() {
            LogUtils.debug(TAG, "onVideoComplete: 视频播放完成")
        }

        override fun onADClose() {
            LogUtils.debug(TAG, "onADClose: 广告关闭 hasReward=$hasReward")
            showing = false
            AdManager.strategy.onAdShowEnded(AdShowStrategy.AdType.REWARD_VIDEO)
            loaded = false
            // For example, if onReward fired before the close, the result is onResult(true); if
            // the ad was closed without onReward, the result is onResult(false).
            onResult(hasReward)
            hasReward = false
        }

        override fun onError(error: AdError?) {
            loaded = false
            val message = error?.errorMsg ?: "未知错误"
            LogUtils.error(TAG, "onError: 广告错误 - errorCode=${error?.errorCode}, errorMsg=$message")
            // The end call is made only if a show started, so onAdShowEnded never runs without a
            // matching onAdShowStarted.
            if (showing) {
                showing = false
                AdManager.strategy.onAdShowEnded(AdShowStrategy.AdType.REWARD_VIDEO)
            }
            // The caller gets the message first, then onResult(false), so code waiting only on
            // onResult still gets a result.
            this@TencentRewardVideoAd.onError?.invoke(message)
            onResult(false)
        }
    }

    private val feedbackListener = NegativeFeedbackListener {
        LogUtils.debug("${TAG}反馈概述：onComplainSuccess")
    }
}
