/*
 * Result screen for one video passed in the "uri" extra: it shows a thumbnail, a line with
 * duration, size and dimensions, export and share buttons, a native banner ad and an interstitial.
 * The back callback is registered before the URI check, but interstitialHelper is only assigned
 * after that check. onDestroy releases both ads and guards the helper with isInitialized, because
 * initViews can finish early without assigning it.
 */
package com.garvelia.gif.feature

import android.net.Uri
import android.text.format.Formatter
import android.view.ViewTreeObserver

import androidx.activity.OnBackPressedCallback

import com.lorretec.Android15Compat
import com.lorretec.media.MediaInfo
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.UiUtil
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseNativeBannerAd
import com.github.daldeno.base.BaseVBActivity
import com.garvelia.common.InterstitialHelper
import com.garvelia.databinding.GifActivityResultSingleVideoBinding
import com.garvelia.gif.utils.FormatUtils
import com.garvelia.gif.utils.GlideUtils

import kotlin.math.min

import unnamed.VideoResultCallback
import unnamed.VideoResultClickListener

class VideoResultActivity : BaseVBActivity<GifActivityResultSingleVideoBinding>() {

    /**
     * Set from the extra; when the extra is missing, initViews finishes before any other setup.
     */
    lateinit var videoUri: Uri
    lateinit var interstitialHelper: InterstitialHelper
    /**
     * Kept only so onDestroy can destroy it; null when AdManager offers no banner.
     */
    var nativeAd: BaseNativeBannerAd? = null
    /**
     * Stays null when the media query fails; the info text is then left unset.
     */
    var mediaInfo: MediaInfo? = null
    override fun createBinding(): GifActivityResultSingleVideoBinding {
        return GifActivityResultSingleVideoBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are handed to the interstitial helper with a VideoResultCallback
                // instead of finishing directly.
                interstitialHelper.showAd(VideoResultCallback(
                    this@VideoResultActivity, 2
                ))
            }
        })
        Android15Compat.applyWindowInsets(-1, binding.rootLayout)
        // The return in run exits initViews, skipping every step below.
        videoUri = intent.getParcelableExtra<Uri>("uri") ?: run {
            finish()
            return
        }
        interstitialHelper = InterstitialHelper(this)
        binding.btnBack.setOnClickListener(VideoResultClickListener(this, 0))
        binding.btnHome.setOnClickListener(VideoResultClickListener(this, 1))
        GlideUtils.loadImage(this, videoUri, binding.ivThumbnail, false)

        UriQueryManager.queryMediaInfo(this, videoUri, "video/*", false).also {
            mediaInfo = it
            if (it != null) {
                // Reads as duration, then width x height such as 1920x1080, then a formatted file
                // size.
                binding.tvVideoInfo.text =
                    "${FormatUtils.formatDuration(it.duration)} ${it.width}x${it.height} ${
                        Formatter.formatFileSize(
                            this, it.size
                        )
                    }"
            }
        }
        binding.videoContainer.setOnClickListener(VideoResultClickListener(this, 2))
        // Cap the preview height at 200dp or the parent's width, whichever is smaller
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so this runs once; setting layoutParams below triggers another
                // layout pass that would otherwise call it again.
                binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parentWidth = binding.contentLayout.width
                val desiredHeight = UiUtil.dpToPx(this@VideoResultActivity, 200F)
                // At density 3, 200dp is 600px; with a parent 540px wide, the height becomes 540.
                val layoutHeight = min(desiredHeight, parentWidth)

                // Reassigning layoutParams requests a new layout; changing height in place alone
                // would not.
                binding.videoContainer.layoutParams = binding.videoContainer.layoutParams.apply {
                    height = layoutHeight
                }
            }
        })
        // Save location, system share, then the named apps (QQ, Weibo, WeChat).
        binding.btnExportLocal.setOnClickListener(VideoResultClickListener(this, 3))
        binding.btnShare.setOnClickListener(VideoResultClickListener(this, 4))
        binding.btnShareQq.setOnClickListener(VideoResultClickListener(this, 5))
        binding.btnShareWeibo.setOnClickListener(VideoResultClickListener(this, 6))
        binding.btnShareWechat.setOnClickListener(VideoResultClickListener(this, 7))
        AdManager.getNativeBannerAd()?.also { ad ->
            nativeAd = ad
            ad.showIn(this, binding.adContainer)
        }
        // Loaded last, so it can be ready by the time back is pressed.
        interstitialHelper.loadAd()
    }

    override fun onDestroy() {
        if (::interstitialHelper.isInitialized) {
            interstitialHelper.interstitialAd?.destroy()
            interstitialHelper.interstitialAd = null
        }
        nativeAd?.destroy()
        // The ads are released before the superclass tears down the activity.
        super.onDestroy()
    }
}
