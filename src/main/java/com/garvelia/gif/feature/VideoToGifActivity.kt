/*
 * Lets the user pick a time range and a crop rectangle from a video given by Uri, then opens a
 * dialog that turns that segment into a GIF. initViews reads the Uri, binds the trim and crop
 * layouts, builds a TrimVideoHelper and asks the view model to load video and codec info.
 * Collectors tied to the STARTED state read that info back, restore a saved range and build the
 * crop overlay. Crop edits are written into viewModel.cropParams, which generateGif passes to the
 * save dialog together with the start and end positions.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.github.daldeno.base.BaseVBActivity
import com.github.garritix.CropView
import com.github.garritix.OnCropParamsChangeListener
import com.garvelia.R
import com.garvelia.common.ProgressDialog
import com.garvelia.common.crop.AspectRatioAdapter
import com.garvelia.common.crop.AspectRatios
import com.garvelia.databinding.GifActivityVideoToGifBinding
import com.garvelia.databinding.PkLayoutVideoToGifCropBinding
import com.garvelia.databinding.PkLayoutVideoToGifTrimBinding
import com.garvelia.gif.feature.dialog.GIFMakerProgressDialog
import com.garvelia.gif.feature.dialog.VideoLoadErrorDialog
import com.garvelia.gif.feature.dialog.VideoToGIFConfigDialogV2
import com.garvelia.gif.feature.trim.TrimVideoHelper
import com.garvelia.gif.utils.FilenameUtils

import kotlinx.coroutines.launch
import unnamed.VideoToGifLambda

/**
 * Hosts the trim and crop tabs over one playback surface; the tabs and the crop overlay share one
 * tab index, where 0 is trim and 1 is crop.
 */
class VideoToGifActivity : BaseVBActivity<GifActivityVideoToGifBinding>() {
    /**
     * Set in initViews only after the extra is found to be non-null; on the finish path it stays
     * unset.
     */
    lateinit var videoUri: Uri

    /**
     * Created in initViews; onDestroy releases its surface, player and range bar.
     */
    var trimHelper: TrimVideoHelper?= null
    var cropView: CropView?= null
    lateinit var trimBinding: PkLayoutVideoToGifTrimBinding
    lateinit var cropBinding: PkLayoutVideoToGifCropBinding
    /**
     * Lets collectVideoMeta apply video info only once, even though its collector is started again
     * on every return to STARTED.
     */
    var videoInfoApplied: Boolean = false
    /**
     * One of the two flags setupCropView needs before it builds the overlay.
     */
    var layoutReady: Boolean = false
    var gifProgressDialog: GIFMakerProgressDialog? = null
    var progressDialog: ProgressDialog? = null
    var loadErrorDialog: VideoLoadErrorDialog? = null
    /**
     * Obtained through ViewModelProvider for this activity, so crop params, tab mode and range
     * state outlive configuration changes.
     */
    val viewModel: VideoToGifViewModel by lazy {
        ViewModelProvider(this)[VideoToGifViewModel::class.java]
    }
    /**
     * Container-pixel rectangle the video is fitted into; computed on the first build while still
     * empty, then reused.
     */
    val cropRect = RectF()

    companion object {
        // Stores the Uri under "_data", the key initViews reads back.
        fun start(activity: Activity, uri: Uri) {
            val intent = Intent(activity, VideoToGifActivity::class.java)
            intent.putExtra("_data", uri)
            activity.startActivity(intent)
        }
    }

    /**
     * Receives the crop corners and keeps only rectangles with positive area; for example
     * (10,10,10,50) has width 0 and leaves the previous crop unchanged.
     */
    val cropParamsListener =
        OnCropParamsChangeListener { x1, y1, x2, y2 ->
            val width = x2 - x1
            val height = y2 - y1
            if (width > 0f && height > 0f) {
                viewModel.cropParams.crop.set(x1, y1, x2, y2)
            }
        }

    override fun initViews() {
        Android15Compat.applyWindowInsets(binding.root, binding.bottomBar)

        val uri = intent.getParcelableExtra<Uri?>("_data")
        // Returns before any binding or helper is set up, so nothing else in initViews runs for a
        // missing Uri.
        if (uri == null) {
            ToastUtil.showToast(this, 0, getString(R.string.gif_load_video_failed))
            finish()
            return
        } else {
            LogUtils.debug("video uri: $uri")
            videoUri = uri
        }

        trimBinding = PkLayoutVideoToGifTrimBinding.bind(binding.trimMode.root)
        cropBinding = PkLayoutVideoToGifCropBinding.bind(binding.cropMode.root)

        trimHelper = TrimVideoHelper(this, videoUri, binding.pickVideo, binding.playButton, binding.trimVideoSurface, trimBinding.rangeVideo)
            .apply {
                // The callback is attached before init() runs.
                hostCallback = SetupTrimVideoHelperListener(this@VideoToGifActivity)
                init()
            }

        binding.pkHeader.setOnTitleClickListener(StartFlowTitleListener(this))

        // Results come back through the view model's state flows, which the collectors below read.
        viewModel.loadVideoInfo(videoUri, this)
        viewModel.loadVideoCodecInfo(videoUri, this)

        binding.playButton.setOnClickListener{ trimHelper?.togglePlayback() }

        val tabs = arrayListOf(
            getString(R.string.gif_trim), getString(R.string.gif_crop)
        )
        binding.tabMode.addOnTabSelectedListener(StartFlowTabListener(this))
        // Only index 0 is added as selected, so the trim tab starts selected.
        tabs.forEachIndexed { index, tab ->
            binding.tabMode.addTab(binding.tabMode.newTab().setText(tab), index == 0)
        }

        // Posting waits for the tab bar's layout pass, then shows the tab kept in the view model
        // rather than the default.
        binding.tabMode.post { showTab(viewModel.currentTabMode) }

        val aspectRatioData = AspectRatios.createRatioList()
        val aspectRatioAdapter = AspectRatioAdapter(aspectRatioData)
        aspectRatioAdapter.listener = StartFlowRatioListener(this)
        cropBinding.ratioList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            adapter = aspectRatioAdapter
        }

        trimBinding.startInterval.setOnIconClickListener(StartFlowStartIconListener(this))
        trimBinding.startInterval.setOnTextClickListener(StartFlowStartTextListener(this))
        trimBinding.endInterval.setOnIconClickListener(StartFlowEndIconListener(this))
        trimBinding.endInterval.setOnTextClickListener(StartFlowEndTextListener(this))

        binding.generateGif.setOnClickListener { generateGif() }

        binding.detectVideo.setOnClickListener { viewModel.loadVideoCodecInfo(videoUri, this) }

        binding.playButton.viewTreeObserver.addOnGlobalLayoutListener(StartFlowLayoutListener(this))

        loadBannerAd(binding.ad)

        // repeatOnLifecycle cancels these collectors on stop and restarts them on start, so
        // one-time work inside them needs its own guard.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectVideoMeta() }

                launch { collectPause() }

                observeViewModelLaunches(this@VideoToGifActivity)
            }
        }
    }

    /**
     * Returns early until the layout is ready and video info has been applied, and again once a
     * crop view exists, so the overlay is built at most once.
     */
    fun setupCropView() {
        if (!layoutReady || !videoInfoApplied || cropView != null) return
        // videoInfoApplied is set only after a non-null value was seen, so a value is expected
        // here.
        val metaInfo = viewModel.videoInfoState.value!!

        binding.cropView.removeAllViews()

        val displayWidth = binding.cropView.width
        val displayHeight = binding.cropView.height

        val realSize = metaInfo.realSize
        val realWidth = realSize.width
        val realHeight = realSize.height

        val viewWidth: Int
        val viewHeight: Float
        // The first build fits the real video size into the container and stores the result.
        if (cropRect.isEmpty) {
            val displayRect = RectF(0f, 0f, displayWidth.toFloat(), displayHeight.toFloat())

            val videoSizeRect = RectF(0f, 0f, realWidth.toFloat(), realHeight.toFloat())
            val rect = UiUtil.fitRect(videoSizeRect, displayRect)
            cropRect.set(rect)

            viewWidth = cropRect.width().toInt()
            viewHeight = cropRect.height()
        } else if (viewModel.cropParams.rotateDegrees != 90 && viewModel.cropParams.rotateDegrees != 270) {
            viewWidth = cropRect.width().toInt()
            viewHeight = cropRect.height()
        } else {
            // Rotated video: the crop view swaps width and height
            viewWidth = cropRect.height().toInt()
            viewHeight = cropRect.width()
        }
        // Truncated for the layout params; 607.5 becomes 607.
        val viewHeightInt = viewHeight.toInt()

        val color = getColor(R.color.pk_white)

        cropView = CropView(this).apply {
            setGuidelines(1)
            setBorderColor(color)
            setGuideLineColor(color)
            setCornerColor(color)
            setOnCropParamsChangeListener(cropParamsListener)
        }

        val layoutParams = FrameLayout.LayoutParams(
            viewWidth,
            viewHeightInt,
        ).apply {
            gravity = Gravity.CENTER
        }
        binding.cropView.addView(cropView, layoutParams)
        // Applies the ratio already held in cropParams to the new view.
        updateAspectRatio()

        val currentTab = binding.tabMode.selectedTabPosition
        cropView?.apply {
            // The crop overlay is only visible on the crop tab
            if (1 == currentTab) {
                hidden = false
                invalidate()
            } else {
                hidden = true
                invalidate()
            }
        }
    }

    fun showLoadError() {
        // Keeping the dialog in a field stops a repeated invalid-video event from opening a second
        // one.
        if (loadErrorDialog != null) return

        trimHelper?.let {
            if (it.mediaPlayer!!.isPlaying) {
                it.pausePlayback()
            }
        }

        loadErrorDialog = VideoLoadErrorDialog(this, VideoToGifLambda(this, 1))
            .apply {
                dialog.show()
            }
    }

    /**
     * Both aspect values at or below zero means a free crop; otherwise the ratio is fixed, so 16
     * and 9 give 16:9.
     */
    fun updateAspectRatio() {
        cropView?.apply {
            if (viewModel.cropParams.aspectX <= 0 && viewModel.cropParams.aspectY <= 0) {
                setFixedAspectRatio(false)
            } else {
                setFixedAspectRatio(true)
                setAspectRatio(viewModel.cropParams.aspectX, viewModel.cropParams.aspectY)
            }
        }
    }

    /**
     * Index 0 shows the trim panel and any other index shows the crop panel; the overlay is
     * visible only for index 1.
     */
    fun showTab(index: Int) {
        if (index == 0) {
            binding.trimMode.root.visibility = View.VISIBLE
            binding.cropMode.root.visibility = View.GONE
        } else {
            binding.trimMode.root.visibility = View.GONE
            binding.cropMode.root.visibility = View.VISIBLE
        }
        cropView?.apply {
            if (1 == index) {
                hidden = false
                invalidate()
            } else {
                hidden = true
                invalidate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadErrorDialog = null
        // The surface is released before the player. A player error is caught and printed, so the
        // range bar is still released afterwards.
        trimHelper?.let { helper ->
            helper.surface?.release()
            helper.surface = null
            val player = helper.mediaPlayer
            if (player != null) {
                try {
                    if (player.isPlaying) {
                        helper.mediaPlayer!!.stop()
                    }
                    helper.mediaPlayer!!.release()
                    helper.mediaPlayer = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            helper.rangeSeekBar.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a player that is playing.
        trimHelper?.let {
            if (it.mediaPlayer!!.isPlaying) {
                it.pausePlayback()
            }
        }
    }

    /**
     * Opens the save dialog for the chosen segment and crop; saving there converts the segment
     * to a GIF or extracts its frames (VideoConvertAction).
     */
    fun generateGif() {
        // Until video info has loaded, tapping does nothing.
        val info = viewModel.videoInfoState.value ?: return
        trimHelper?.let { if (it.mediaPlayer?.isPlaying == true) it.pausePlayback() }
        val start = viewModel.startPositionState.value
        // Start and end share the unit of the helper's durationMs, milliseconds; start 2000 and
        // end 7500 give a 5.5 second clip length in the dialog.
        val end = viewModel.durationLimitState.value
        VideoToGIFConfigDialogV2(
            this, info.realSize.width, info.realSize.height, FilenameUtils.generateFileName(),
            (end - start) / 1000f, viewModel.frameRateState.value,
            VideoConvertAction(info.realSize, start, end, viewModel.cropParams.crop, this),
        ).show()
    }

    override fun createBinding(): GifActivityVideoToGifBinding {
        return GifActivityVideoToGifBinding.inflate(layoutInflater)
    }

    private suspend fun collectVideoMeta() {
        viewModel.videoInfoState.collect {
            // Acts only on the first non-null value and ignores later emissions.
            if (it != null && !videoInfoApplied) {
                val videoInfo = viewModel.videoInfoState.value
                if (videoInfo != null) {
                    videoInfoApplied = true
                    trimHelper?.applyVideoInfo(videoInfo)
                    LogUtils.debug("videoMetaData: $videoInfo")
                    trimHelper?.let { helper ->
                        val startPosition = viewModel.startPositionState.value
                        val durationLimit = viewModel.durationLimitState.value
                        val seekBar = helper.rangeSeekBar
                        // Restore the saved range only when it fits inside the video
                        if (durationLimit > startPosition && durationLimit <= helper.durationMs) {
                            seekBar.setLeftProgress(startPosition * 1.0f / helper.durationMs)
                            helper.updateLeftLabels()
                            seekBar.setRightProgress(durationLimit * 1.0f / helper.durationMs)
                            helper.updateRightLabels()
                        }
                    }
                    // The second of the two conditions is now met, so the overlay can be built if
                    // the layout is ready.
                    setupCropView()
                }
            }
        }
    }

    private suspend fun collectPause() {
        // Each invalid-video event calls showLoadError, which ignores it while a dialog already
        // exists.
        viewModel.invalidVideoEventFlow.collect {
            showLoadError()
        }
    }
}
