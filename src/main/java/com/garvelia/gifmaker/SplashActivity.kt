/*
 * Shows a splash ad from the com.qq.e SplashAD SDK before moving on. It moves on at once when ads
 * are off, privacy is not agreed or permissions are missing. The activity is its own
 * SplashADListener: onCreate fetches the ad, onADLoaded shows it, and onNoAD or onADDismissed end
 * the wait. readyToProceed is a gate shared between these ad outcomes and onResume: whichever
 * comes first sets it, the second calls navigateToMain, and onPause clears it.
 */
package com.garvelia.gifmaker

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.lorretec.AndroidUtils
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.AdShowStrategy
import com.garvelia.gif.permission.PermissionGIF
import com.garvelia.gifmaker.ads.TencentAdHelper
import com.garvelia.gifmaker.app.AppCore
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

import unnamed.InitCallback
import unnamed.SplashUiVisibilityListener

class SplashActivity : AppCompatActivity(), SplashADListener {
    private var splashAd: SplashAD? = null
    private var adContainer: ViewGroup? = null
    /**
     * Set by the first of onResume or an ad outcome and checked by the second; onPause resets it,
     * so navigation waits until the activity is in front.
     */
    var readyToProceed: Boolean = false
    /**
     * True between onADExposure and onADDismissed, so onDestroy can end a show that was never
     * dismissed.
     */
    private var adExposed = false
    /**
     * Makes navigateToMain act at most once even when several ad and lifecycle events call it.
     */
    private var navigated = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private var fromBackground = false

    fun hideSystemUi() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.setOnSystemUiVisibilityChangeListener(
            SplashUiVisibilityListener(
                this
            )
        )
    }

    fun navigateToMain() {
        if (navigated) return
        navigated = true
        // A splash started by AppLifecycleHandler on return from the background just finishes,
        // uncovering the activity the user left.
        if (fromBackground) {
            // 如果是从后台启动，直接返回之前的页面，不跳转到MainActivity
            finish()
            overridePendingTransition(R.anim.out_to_top, R.anim.out_to_bottom)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Minimum time in milliseconds from the ad request to moving on after a failed load.
     */
    private val splashDurationMs = 2000
    /**
     * Set just before fetchAdOnly; onNoAD measures elapsed time from it.
     */
    private var adLoadStartTimeMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        adContainer = findViewById<ViewGroup>(R.id.ad_container)

        fromBackground = intent.getBooleanExtra("FROM_BACKGROUND", false)
        
        // 全局广告开关检查：如果广告被禁用，直接进入主界面
        if (AdManager.strategy.isAdFree(this)) {
            navigateToMain()
            return
        }

        // Without privacy agreement or the permissions listed by PermissionGIF, no ad is
        // requested.
        if (!AppCore.isPrivacyAgreed(this) || !AndroidUtils.hasPermissions(this, PermissionGIF.getPermissions())
        ) {
            navigateToMain()
            return
        }
        val initDone = TencentAdHelper.initDone
        if (initDone) {
            // The load runs as a main-thread post; onDestroy clears the handler queue, so the post
            // is dropped if the activity is destroyed first.
            mainHandler.post(Runnable {
                // A helper that is not ready counts as an ad outcome and goes through the same
                // readyToProceed gate as onNoAD.
                if (TencentAdHelper.isReady()) {
                    adLoadStartTimeMillis = System.currentTimeMillis()
                    splashAd = SplashAD(
                        this@SplashActivity,
                        "YOUR_SPLASH_POS_ID", this@SplashActivity, 0
                    )
                    hideSystemUi()
                    // fetchAdOnly only loads; the ad is shown later from onADLoaded into
                    // adContainer.
                    splashAd?.fetchAdOnly()
                } else {
                    if (readyToProceed) {
                        navigateToMain()
                    } else {
                        readyToProceed = true
                    }
                }
            })
        } else {
            // When init is not done, an InitCallback is handed to TencentAdHelper and onCreate
            // returns without requesting an ad.
            val initCallback = InitCallback(14, this)
            TencentAdHelper.initCallback = initCallback
            if (initDone) initCallback.start()
            return
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // If an ad outcome arrived while paused, the flag is already true and resuming navigates;
        // otherwise this marks the screen visible so the next ad outcome navigates.
        if (readyToProceed) {
            navigateToMain()
        }
        readyToProceed = true
    }

    override fun onPause() {
        super.onPause()
        // An ad outcome during pause then only sets the flag, and navigation waits for the next
        // onResume.
        readyToProceed = false
    }

    override fun onNoAD(e: AdError) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", e.errorCode, e.errorMsg))
        // Example: a failure 500 ms after the request waits the remaining 1500 ms; a failure after
        // 2500 ms gives -500, clamped to 0.
        val elapsed = System.currentTimeMillis() - adLoadStartTimeMillis
        val remaining = splashDurationMs - elapsed
        val delay = if (remaining > 0) remaining else 0
        
        mainHandler.postDelayed({
             if (readyToProceed) {
                navigateToMain()
            } else {
                readyToProceed = true
            }
        }, delay.toLong())
    }

    override fun onADLoaded(expireTimestamp: Long) {
        // These values are only logged; showAd then places the loaded ad in adContainer.
        val ecpmLevel = splashAd!!.ecpmLevel
        val ecpm = splashAd!!.ecpm
        val mp = splashAd!!.getExtraInfo().get("mp")
        val reqId = splashAd!!.getExtraInfo().get("request_id")
        Log.i(
            "AD_DEMO", "SplashADFetch" +
            " expireTimestamp: " + expireTimestamp +
            ", eCPMLevel = " + ecpmLevel +
            ", ECPM: " + ecpm +
            ", testExtraInfo:" + mp +
            ", request_id:" + reqId
        )
        splashAd!!.showAd(adContainer)
    }

    override fun onADPresent() {
        LogUtils.info("ADSplash: SplashADPresent")
    }

    override fun onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure")
        adExposed = true
        // Paired with onAdShowEnded in onADDismissed or onDestroy; AppLifecycleHandler checks
        // AdManager.strategy.isAdShowing before launching a splash.
        AdManager.strategy.onAdShowStarted(AdShowStrategy.AdType.SPLASH)
    }

    override fun onADClicked() {
        LogUtils.info("ADSplash: SplashADClicked")
    }

    override fun onADTick(millisUntilFinished: Long) {
        LogUtils.info("ADSplash: SplashADTick " + millisUntilFinished + "ms")
    }

    override fun onADDismissed() {
        LogUtils.info("ADSplash: SplashADDismissed")
        adExposed = false
        AdManager.strategy.onAdShowEnded(AdShowStrategy.AdType.SPLASH)
        if (readyToProceed) {
            navigateToMain()
        } else {
            readyToProceed = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending posts such as the onCreate load and the onNoAD delay, so they cannot run
        // on a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
        // Ends the show here only if onADDismissed did not, so onAdShowEnded runs once per
        // exposure.
        if (adExposed) {
            adExposed = false
            AdManager.strategy.onAdShowEnded(AdShowStrategy.AdType.SPLASH)
        }
    }

    companion object {
        private val zero = 0
    }

    init {
        // 开屏页屏蔽返回键
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
