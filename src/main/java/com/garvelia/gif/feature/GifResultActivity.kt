/*
 * Shows a finished GIF given by the Uri in the "gif_uri" extra, with its pixel size and file size,
 * a preview whose height is fixed after layout, export, share, edit and delete buttons, a native
 * banner ad and an interstitial ad shown on back press. initViews checks the extra first and
 * finishes early when it is missing, so fields set after that check may stay unset, which
 * onDestroy guards against. createBinding builds the view binding by hand and fails loudly on any
 * missing view. start is the way in and writes the Uri under the same key initViews reads.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lorretec.Android15Compat
import com.lorretec.media.MediaInfo
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.SPUtils
import com.lorretec.utils.UiUtil
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.BaseNativeBannerAd
import com.github.daldeno.base.BaseVBActivity
import com.garvelia.R
import com.garvelia.common.InterstitialHelper
import com.garvelia.databinding.GifActivityResultSingleGifBinding
import com.garvelia.gif.core.GifDrawableFactory
import com.garvelia.gifmaker.ads.TencentNativeAd
import pl.droidsonroids.gif.GifImageView
import unnamed.GifResultCallback
import unnamed.GifResultClickListener
import unnamed.RunnableDispatcher
import kotlin.math.min

class GifResultActivity : BaseVBActivity<GifActivityResultSingleGifBinding>() {

    /**
     * Assigned in initViews only after the extra has been found; DeleteGifAction reads it from
     * here.
     */
    lateinit var gifUri: Uri
    var mediaInfo: MediaInfo? = null
    var nativeAd: BaseNativeBannerAd? = null
    /**
     * Created only after the Uri check, which is why onDestroy tests isInitialized before using
     * it.
     */
    lateinit var interstitialHelper: InterstitialHelper

    override fun initViews() {
        // Apply window insets for Android 15+ compatibility
        Android15Compat.applyWindowInsets(-1, binding.rootLayout)

        // Enabled from the start, so back presses never take the default path here; they go to
        // interstitialHelper.showAd with a GifResultCallback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val holder = this@GifResultActivity
                holder.interstitialHelper.showAd(GifResultCallback(holder, 3))
            }
        })

        // Must use the key written by start; a missing extra finishes the activity before any
        // button, ad or counter is set up.
        val target = intent.getParcelableExtra<Uri>("gif_uri")
        if (target == null) {
            finish()
            return
        }
        interstitialHelper = InterstitialHelper(this)
        gifUri = target

        binding.btnBack.setOnClickListener(GifResultClickListener(this, 0))
        binding.btnHome.setOnClickListener(GifResultClickListener(this, 1))
        binding.gifResultGifView.setImageDrawable(GifDrawableFactory.createFromUri(this, gifUri))
        binding.gifResultGifView.setOnClickListener(GifResultClickListener(this, 2))

        // The query can yield null, in which case the size text keeps whatever the layout gives
        // it.
        mediaInfo = UriQueryManager.queryMediaInfo(this, gifUri, "image/*", false)

        mediaInfo?.let { info ->
            val size = Formatter.formatFileSize(this, info.size)
            // For a 480 by 360 image this reads like "480x360" followed by the locale-formatted
            // size, such as "1.2 MB".
            binding.sizeInfoText.text = "${info.width}x${info.height} $size"
        }

        // The area's width is only known after layout, so the sizing waits for a global layout
        // pass and removes its listener so it runs once.
        binding.gifPreviewArea.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.gifPreviewArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val heightDp = 200f
                    val widthPx = binding.gifPreviewArea.width
                    // Height is the smaller of 200 dp converted by UiUtil.dpToPx and the area
                    // width: if the conversion gives 600 and the area is 540 wide, the preview is
                    // 540 high, never taller than wide.
                    val heightPx = min(UiUtil.dpToPx(this@GifResultActivity, heightDp), widthPx)
                    val lp = binding.gifPreviewLayout.layoutParams
                    lp.height = heightPx
                    binding.gifPreviewLayout.layoutParams = lp
                }
            }
        )

        // Save location, system share, edit, then the named apps (QQ, Weibo, WeChat) and delete.
        binding.btnExportLocal.setOnClickListener(GifResultClickListener(this, 3))
        binding.btnShare.setOnClickListener(GifResultClickListener(this, 4))
        // Uses the same code 2 as the preview image, so tapping the GIF and tapping Edit reach the
        // same listener case.
        binding.btnEdit.setOnClickListener(GifResultClickListener(this, 2))
        binding.btnExportFacebook.setOnClickListener(GifResultClickListener(this, 5))
        binding.btnExportMessage.setOnClickListener(GifResultClickListener(this, 6))
        binding.btnExportMessenger.setOnClickListener(GifResultClickListener(this, 7))
        binding.btnDelete.setOnClickListener(GifResultClickListener(this, 8))

        val loadedAd = AdManager.getNativeBannerAd()
        // Kept in a field so onDestroy can destroy it; a null ad simply leaves the ad slot
        // unfilled.
        nativeAd = loadedAd
        loadedAd?.showIn(this, binding.nativeAdSubView)

        // Loaded now so an ad can be ready by the time back is pressed.
        interstitialHelper.loadAd()

        // Counts each pass past the Uri check; the stored value must be an Int, since the cast
        // would throw otherwise.
        val count = SPUtils.get(this, "gif_count", 0) as Int
        SPUtils.put(this, "gif_count", count + 1)
        
        binding.rootLayout.postDelayed(RunnableDispatcher(16, this), 500L)
    }

    override fun onDestroy() {
        // Skips ad cleanup when initViews returned before creating the helper.
        if (::interstitialHelper.isInitialized) {
            val interstitialAd = interstitialHelper.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.destroy()
            }
            // Cleared after destroy so the helper no longer holds a destroyed ad.
            interstitialHelper.interstitialAd = null
        }
        
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun createBinding(): GifActivityResultSingleGifBinding {
        val inflated = layoutInflater.inflate(R.layout.gif_activity_result_single_gif, null, false)

        // Holds the ID of the lookup in progress, so after a failed lookup it names the missing
        // view for the exception below.
        var missingViewId = 0
        // Each null lookup leaves this block via return@run and falls through to the throw; if all
        // succeed, the return inside leaves createBinding itself.
        run {
            missingViewId = R.id.btnShare
            val btnShare = ViewBindings.findChildViewById<LinearLayout>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnEdit
            val btnEdit = ViewBindings.findChildViewById<LinearLayout>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnExportLocal
            val btnExportLocal = ViewBindings.findChildViewById<LinearLayout>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnExportFacebook
            val btnExportFacebook = ViewBindings.findChildViewById<LinearLayout>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnExportMessenger
            val btnExportMessenger = ViewBindings.findChildViewById<LinearLayout>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnExportMessage
            val btnExportMessage = ViewBindings.findChildViewById<LinearLayout>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.gifResultGifView
            val gifResultGifView = ViewBindings.findChildViewById<GifImageView>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<ImageView>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnHome
            val btnHome = ViewBindings.findChildViewById<ImageView>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.nativeAdSubView
            val nativeAdSubView = ViewBindings.findChildViewById<CardView>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.gifPreviewLayout
            val gifPreviewLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.gifPreviewArea
            val gifPreviewArea = ViewBindings.findChildViewById<ConstraintLayout>(inflated, missingViewId) ?: return@run

            // The inflated root must be a LinearLayout or this cast throws.
            val rootLayout = inflated as LinearLayout

            missingViewId = R.id.sizeInfoText
            val sizeInfoText = ViewBindings.findChildViewById<TextView>(inflated, missingViewId) ?: return@run

            missingViewId = R.id.btnDelete
            val btnDelete = ViewBindings.findChildViewById<LinearLayout>(inflated, missingViewId) ?: return@run

            // The root view is passed twice, once as the binding root and once as the rootLayout
            // field.
            return GifActivityResultSingleGifBinding(
                rootLayout,
                btnShare,
                btnEdit,
                btnExportLocal,
                btnExportFacebook,
                btnExportMessenger,
                btnExportMessage,
                gifResultGifView,
                btnBack,
                btnHome,
                nativeAdSubView,
                gifPreviewLayout,
                gifPreviewArea,
                rootLayout,
                sizeInfoText,
                btnDelete
            )
        }

        // Reached only when some lookup above returned null.
        throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingViewId))
    }

    companion object {
        fun start(holder: Activity, source: Uri) {
            // Any exception from building or starting the intent is printed and swallowed, so the
            // caller carries on as if nothing happened.
            try {
                val intent = Intent(holder, GifResultActivity::class.java)
                intent.putExtra("gif_uri", source)
                holder.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
