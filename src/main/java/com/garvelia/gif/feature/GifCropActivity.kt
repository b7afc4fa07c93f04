/*
 * Hosts the GIF crop, rotate and trim screen, which has three tabbed fragments over a shared
 * preview. initViews reads the URI, builds the tabs, starts a 100 ms polling loop on
 * TimeProgressBarHandler and subscribes to the view model's loading, progress and event flows. The
 * fragments and helper listeners work on the activity's public fields (gifDrawable, image size,
 * frame counts, listeners) and on viewModel.cropParams, which holds the shared crop, rotation,
 * flip, aspect and trim state. Rotation and aspect changes rebuild or reconfigure the CropView
 * through setupCropLayout and applyAspectRatio.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.utils.UiUtil
import com.github.daldeno.base.BaseVBActivity
import com.github.garritix.CropView
import com.github.garritix.OnCropParamsChangeListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garvelia.R
import com.garvelia.common.CommonFragmentStateAdapter
import com.garvelia.common.ProgressDialog
import com.garvelia.databinding.PkActivityGifCropBinding
import com.garvelia.gif.feature.crop.GifCropFragment
import com.garvelia.gif.feature.crop.GifFlipTransform
import com.garvelia.gif.feature.crop.GifRotateFragment
import com.garvelia.gif.feature.crop.GifTrimFragment
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable
import unnamed.GifCropClickListener

class GifCropActivity : BaseVBActivity<PkActivityGifCropBinding>() {

    val viewModel: GifCropViewModel by lazy { GifCropViewModel(application) }

    /**
     * Set from the intent extra in initViews; the activity finishes at once when it is missing.
     */
    var gifUri: Uri? = null
    var gifDrawable: GifDrawable? = null
    var cropLayout: CropView? = null
    var rotatableImage: ImageView? = null
    private var cropContainer: FrameLayout? = null
    lateinit var progressHandler: TimeProgressBarHandler
    var progressDialog: ProgressDialog? = null
    /**
     * Source GIF pixel size, read by the crop listener and by setupCropLayout's first fit; both
     * treat zero as not yet known.
     */
    var imageWidth = 0
    var imageHeight = 0
    /**
     * updateProgress does nothing while this is zero or negative, while totalFrames is the divisor
     * for the progress percentage.
     */
    var frameCount = 0
    var totalFrames = 0
    /**
     * Receives the playback position as a 0–100 percentage on each polling tick.
     */
    var playChangeListener: OnGifPlayChangeForFragmentListener? = null
    var cropFragmentCallback: OnCropChangeForFragmentListener? = null

    interface OnCropChangeForFragmentListener

    interface OnGifPlayChangeForFragmentListener {
        fun onPlayProgress(progress: Float)
    }

    interface OnGifFrameCountAvailableForFragmentListener

    override fun createBinding(): PkActivityGifCropBinding = PkActivityGifCropBinding.inflate(layoutInflater)

    companion object {
        // The extra keys written here are the ones initViews reads; an actionType of "rotate" or
        // "trim" opens that tab, and any other value opens the crop tab.
        fun start(activity: Activity, uri: Uri, actionType: String) {
            val intent = Intent(activity, GifCropActivity::class.java).apply {
                putExtra("gif_uri", uri)
                putExtra("action_type", actionType)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Called by CropView with edges as fractions of the image; the width and height fractions are
     * their differences.
     */
    private val cropParamsListener = object : OnCropParamsChangeListener {
        override fun onCropParamsChanged(left: Float, top: Float, right: Float, bottom: Float) {
            val cropWidthPercent = right - left
            val cropHeightPercent = bottom - top
            var actualWidth = imageWidth
            var actualHeight = imageHeight
            // A quarter turn swaps the axes, so the pixel size is swapped with the also idiom:
            // 640x480 becomes 480x640.
            if (viewModel.cropParams.rotateDegrees == 90 || viewModel.cropParams.rotateDegrees == 270) {
                actualWidth = actualHeight.also { actualHeight = actualWidth }
            }
            val dimensions = intArrayOf(actualWidth, actualHeight)
            // Only a crop with positive extent is stored, so a degenerate rectangle leaves the
            // previous crop in cropParams.
            if (cropWidthPercent > 0 && cropHeightPercent > 0) {
                viewModel.cropParams.crop.set(left, top, right, bottom)
            }
            if (cropFragmentCallback != null) {
                // Example: fractions 0.5 by 0.5 on 480x640 give "25% (240x320)".
                if (dimensions[0] > 0 && dimensions[1] > 0 && cropWidthPercent > 0 && cropHeightPercent > 0) {
                    String.format(
                            Locale.getDefault(), "%d%s (%dx%d)",
                            (cropWidthPercent * cropHeightPercent * 100f).toInt(), "%",
                            (cropWidthPercent * dimensions[0]).toInt(), (cropHeightPercent * dimensions[1]).toInt()
                    )
                }
            }
        }
    }

    override fun initViews() {
        Android15Compat.applyWindowInsets(binding!!.root, binding!!.appBar)
        val uri = intent.getParcelableExtra<Parcelable>("gif_uri") as? Uri
        val actionType = intent.getStringExtra("action_type")
        // Without a URI there is nothing to edit, so the screen closes before any view setup.
        if (uri == null) {
            finish()
            return
        }
        gifUri = uri
        setTitle(R.string.pk_gif_feature_crop)

        binding!!.btnBack.setOnClickListener(GifCropClickListener(this, 0))
        binding!!.btnDone.setOnClickListener(GifCropClickListener(this, 1))
        binding!!.btnPlay.setOnClickListener(GifCropClickListener(this, 2))

        cropContainer = binding!!.cropLayout
        rotatableImage = binding!!.rotatableImage

        // Set adjust panel height to square matching width
        val screenWidth = UiUtil.getScreenResolution(this).width
        val layoutParams = binding!!.adjustView.layoutParams
        layoutParams.height = screenWidth
        binding!!.adjustView.layoutParams = layoutParams

        val tabTitles = arrayOf(
                getString(R.string.pk_gif_tab_crop),
                getString(R.string.pk_gif_tab_rotate),
                getString(R.string.pk_gif_tab_trim)
        )
        var defaultTabIndex = 0
        if (actionType == "rotate") {
            defaultTabIndex = 1
        } else if (actionType == "trim") {
            defaultTabIndex = 2
        }

        for (i in tabTitles.indices) {
            binding!!.tabLayout.addTab(binding!!.tabLayout.newTab().setText(tabTitles[i]), i == 0)
        }

        LogUtils.debug("actionType: $actionType")

        val fragments = arrayListOf<Fragment>()
        fragments.add(GifCropFragment())
        fragments.add(GifRotateFragment())
        fragments.add(GifTrimFragment())

        // A limit of 3 keeps all three fragments alive, and with swiping disabled the tabs are the
        // only way to change page.
        binding!!.viewPager.offscreenPageLimit = 3
        binding!!.viewPager.isUserInputEnabled = false
        binding!!.viewPager.adapter = CommonFragmentStateAdapter(this, fragments)

        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, true) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding!!.viewPager.currentItem = tab.position
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        if (defaultTabIndex != 0) {
            // Jumps without animation so the requested tab shows at once.
            binding!!.viewPager.setCurrentItem(defaultTabIndex, false)
        }

        progressHandler = TimeProgressBarHandler(this)
        // Message 1 starts a loop that reschedules itself every 100 ms for as long as the activity
        // is not finishing.
        progressHandler.sendEmptyMessage(1)

        // Runs once, after adjustView has its size: loads the GIF and builds the crop layout.
        binding!!.adjustView.viewTreeObserver.addOnGlobalLayoutListener(CropLayoutListener(this))

        // observeViewModel starts its own collectors, so this coroutine ends almost at once.
        lifecycleScope.launch { observeViewModel() }

        loadBannerAd(binding!!.adContainer)
    }

    /**
     * Clears the container and adds a new CropView sized to the fitted image rectangle. It needs
     * the container to be measured, because it reads the container's width and height.
     */
    fun setupCropLayout() {
        cropContainer!!.removeAllViews()
        val cropViewWidth = cropContainer!!.width
        val cropViewHeight = cropContainer!!.height

        val cropLayoutBounds = RectF(0f, 0f, cropViewWidth.toFloat(), cropViewHeight.toFloat())

        val layoutWidth: Int
        val layoutHeight: Float
        val existingCropRect = viewModel.cropRect
        // The first call fits the image into the container and caches the result in
        // viewModel.cropRect, so later rebuilds reuse that size instead of measuring again.
        if (existingCropRect == null) {
            val imageBounds = RectF(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat())
            val fittedCropRect = UiUtil.fitRect(imageBounds, cropLayoutBounds)
            viewModel.cropRect = fittedCropRect
            layoutWidth = fittedCropRect.width().toInt()
            layoutHeight = fittedCropRect.height()
        } else {
            // For 90 or 270 degrees the cached rectangle's sides are swapped: a 300x200 fit gives
            // a 200x300 CropView.
            if (viewModel.cropParams.rotateDegrees == 90 || viewModel.cropParams.rotateDegrees == 270) {
                layoutWidth = existingCropRect.height().toInt()
                layoutHeight = existingCropRect.width()
            } else {
                layoutWidth = existingCropRect.width().toInt()
                layoutHeight = existingCropRect.height()
            }
        }
        val layoutHeightInt = layoutHeight.toInt()

        val accentColor = getColor(R.color.pk_crop_accent)

        cropLayout = CropView(this).apply {
            setGuidelines(1)
            setBorderColor(accentColor)
            setGuideLineColor(accentColor)
            setCornerColor(accentColor)
            setOnCropParamsChangeListener(cropParamsListener)
        }

        val layoutParams = FrameLayout.LayoutParams(layoutWidth, layoutHeightInt).apply {
            gravity = android.view.Gravity.CENTER
        }
        cropContainer!!.addView(cropLayout, layoutParams)
        // Reapplied because the CropView was just recreated and starts without the chosen aspect
        // setting.
        applyAspectRatio()
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive, and
     * ignores messages once the activity is finishing.
     */
    class TimeProgressBarHandler(activity: GifCropActivity) : Handler() {
        private val activityRef = WeakReference(activity)

        companion object {
            const val MSG_PAUSE = 0
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            if (activity.isFinishing) return
            when (msg.what) {
                // What 1 polls and reschedules; what 0 (MSG_PAUSE) updates once without
                // rescheduling.
                1 -> activity.updateProgress(true)
                0 -> activity.updateProgress(false)
            }
        }
    }

    /**
     * Reports the playback percentage and loops playback within the trim range. Example: frame 5
     * of 20 gives 25.
     */
    private fun updateProgress(isSendDelayMessage: Boolean) {
        if (isSendDelayMessage) {
            // Rescheduled before the null and frame checks, so the loop keeps running even before
            // the GIF has loaded.
            progressHandler.sendEmptyMessageDelayed(1, 100L)
        }
        val drawable = gifDrawable ?: return
        if (frameCount <= 0) return
        val currentFrame = drawable.currentFrameIndex
        val progress = currentFrame * 1f / totalFrames * 100f
        playChangeListener?.onPlayProgress(progress)
        val endFrame = viewModel.cropParams.endIndex
        val startFrame = viewModel.cropParams.startIndex
        // Looping applies only when the trim range is narrower than the whole GIF (start 0, end
        // totalFrames - 1). Reaching the end frame stops playback and rewinds to the start frame.
        if (currentFrame >= endFrame && (startFrame != 0 || endFrame != totalFrames - 1)) {
            drawable.stop()
            drawable.seekToFrame(startFrame)
            updatePlayButton()
        }
    }

    /**
     * Stores the angle, then rotates the preview and rebuilds the crop layout so that its size
     * follows the swapped axes. Before the preview image exists, only the angle is stored.
     */
    fun setRotationDegrees(degrees: Int) {
        viewModel.cropParams.rotateDegrees = degrees
        if (rotatableImage != null) {
            rotatableImage!!.setRotation(degrees.toFloat())
            setupCropLayout()
            cropLayout!!.invalidate()
        }
    }

    fun applyAspectRatio() {
        val cropView = cropLayout ?: return
        // Free cropping is used only when both aspect values are zero or less. Otherwise the ratio
        // is fixed to aspectX:aspectY.
        if (viewModel.cropParams.aspectX <= 0 && viewModel.cropParams.aspectY <= 0) {
            cropView.setFixedAspectRatio(false)
        } else {
            cropView.setFixedAspectRatio(true)
            cropView.setAspectRatio(viewModel.cropParams.aspectX, viewModel.cropParams.aspectY)
        }
    }

    /**
     * Sends MSG_PAUSE only when playback was actually running, for one final progress update. The
     * play button is refreshed either way.
     */
    fun pausePlayback() {
        val drawable = gifDrawable
        if (drawable != null && drawable.isRunning) {
            drawable.stop()
            progressHandler.sendEmptyMessage(TimeProgressBarHandler.MSG_PAUSE)
        }
        updatePlayButton()
    }

    /**
     * Requires gifDrawable to be loaded, because it is dereferenced without a null check.
     */
    fun updateFlip() {
        val transform = GifFlipTransform(
                viewModel.cropParams.flipHorizontal,
                viewModel.cropParams.flipVertical
        )
        LogUtils.debug("updateFlip: horizontal = ${viewModel.cropParams.flipHorizontal}, vertical= ${viewModel.cropParams.flipVertical}")
        gifDrawable!!.setTransform(transform)
        transform.buildMatrix(gifDrawable!!.bounds)
    }

    /**
     * Shows the pause icon while the GIF is running and the play icon otherwise, including when
     * none is loaded.
     */
    fun updatePlayButton() {
        val drawable = gifDrawable
        if (drawable?.isRunning == true) {
            binding!!.btnPlay.setImageResource(R.drawable.pk_ic_gif_pause)
        } else {
            binding!!.btnPlay.setImageResource(R.drawable.pk_ic_gif_play)
        }
    }

    /**
     * Each collect suspends for as long as its flow is collected, so every flow gets its own
     * coroutine in lifecycleScope.
     */
    private suspend fun observeViewModel() {
        lifecycleScope.launch { observeLoading() }
        lifecycleScope.launch { observeProgress() }
        lifecycleScope.launch { observeEvents() }
    }

    private suspend fun observeLoading() {
        viewModel.loading.collect(LoadingFlowCollector(this))
    }

    private suspend fun observeProgress() {
        viewModel.progress.collect(ProgressValueCollector(this))
    }

    private suspend fun observeEvents() {
        viewModel.events.collect(CropEventCollector(this))
    }
}
