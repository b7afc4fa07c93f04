package com.github.daldeno.base

import android.os.Bundle
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseNativeBannerAd

/**
 * Activity on a ViewBinding: onCreate builds the binding, sets its root as the content view and
 * then calls initViews.
 */
abstract class BaseVBActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun createBinding(): VB

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initViews()
    }

    fun string(@StringRes resId: Int): String = getString(resId)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private var lastClickTime = 0L

    /** Runs the click action unless the previous one ran less than half a second ago. */
    fun viewClick(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 500L) return
        lastClickTime = now
        action()
    }

    private var bannerAd: BaseNativeBannerAd? = null

    /** Shows the ad platform's banner in the container; with no ad the container stays empty. */
    fun loadBannerAd(container: FrameLayout) {
        bannerAd = AdManager.getNativeBannerAd()?.also { it.showIn(this, container) }
    }

    override fun onDestroy() {
        bannerAd?.destroy()
        bannerAd = null
        super.onDestroy()
    }
}
