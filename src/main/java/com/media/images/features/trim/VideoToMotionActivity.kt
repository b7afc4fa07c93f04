/*
 * Lets the user choose a span of a video on a trim timeline, preview it, pick a cover frame and
 * save the result as a motion photo, a single frame or a trimmed video. The video Uri arrives as
 * an Intent extra and is read in initViews, which also clears or creates the cache folder, wires
 * every button and builds the player once the surface exists. loadVideoThumbs fills the timeline
 * with thumbnails; it runs after the first layout and again whenever the chosen type changes the
 * allowed duration. The timeline, the player's progress callback and the player keep each other in
 * step, and playback is held inside the trim range. Saving runs off the main thread, and results
 * are reported back on the main thread.
 */
package com.media.images.features.trim

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.core.FrameCoverExporter
import com.media.images.core.VideoThumbnailExtractor
import com.media.images.ui.LoadingDialog2
import com.media.images.widget.select.SingleSelectGroupView
import com.lorretec.LogUtils as Logger
import com.lorretec.file.FileX
import com.lorretec.media.MediaInfo
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.ToastUtil
import com.lorretec.utils.UiUtil
import com.media.images.ImageLoader
import com.media.images.OutputPathHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.media.images.widget.select.SelectItem
import java.io.File

/**
 * 动态照片制作器
 */
class VideoToMotionActivity : BaseActivity() {

    companion object {
        const val DEBUG_MODE = false
        /**
         * Ids for the three SingleSelectGroupView items; getDurationForType and getDescription map
         * each one to a duration limit and a caption.
         */
        const val TYPE_WECHAT_MOMENT = 0
        const val TYPE_ANDROID_MOTION = 1
        const val TYPE_FREE_MOTION = 2
        /**
         * Subfolder of cacheDir that holds the extracted thumbnails; it is emptied on start and
         * again in onDestroy.
         */
        const val MOTION_CACHE_DIR_NAME = "video_motion"
        /**
         * How often, in milliseconds, the player reports its position to the progress listener in
         * setupPlayer.
         */
        const val PROGRESS_INTERVAL_MS = 50L

        /**
         * Puts the Uri under the "_data" key, which initViews reads back; without it the activity
         * finishes at once.
         */
        fun launch(activity: Activity, videoUri: Uri) {
            val intent = Intent(activity, VideoToMotionActivity::class.java).apply {
                putExtra("_data", videoUri)
            }
            activity.startActivity(intent)
        }

        /** The gallery folder the motion photos go to. */
        fun getOutputDirName(activity: Activity): String = OutputPathHolder.outputPath()
    }

    /**
     * Set in initViews before anything reads it; if the extra is missing the activity finishes
     * instead.
     */
    internal lateinit var videoUri: Uri
    /**
     * Scratch folder for thumbnail frames, passed to VideoThumbnailExtractor; onDestroy checks
     * isInitialized because initViews can finish before assigning it.
     */
    internal lateinit var motionCacheDir: File

    /**
     * Filled from the media query in loadVideoThumbs; it stays empty until then, and the
     * frame-save file name falls back to "frame_<pos>.jpg" while it is.
     */
    private var videoName = ""
    /**
     * Longest span in milliseconds allowed by the selected type; it starts at 3900 to match the
     * default TYPE_WECHAT_MOMENT selection and also sets how densely loadVideoThumbs samples
     * frames.
     */
    private var selectedDurationMs = 3900
    /**
     * Holds the latest trimmer so the progress dialog's cancel callback can reach it.
     */
    private var videoTrimmer: VideoTrimmer? = null
    /**
     * Cover image produced by loadFrameAsCover; it is null until the first extraction and is
     * replaced each time one finishes, and saving refuses to start without an existing file.
     */
    private var coverFile: File? = null
    internal var outputFile: File? = null
    internal var progressDialog: LoadingDialog2? = null
    private var player: VideoPlayer? = null
    /**
     * Handle to the running thumbnail load, so a reload or onDestroy can cancel it.
     */
    private var thumbsJob: Job? = null
    internal val trimLineView by lazy { findViewById<TrimTimeLineView>(R.id.trim_line_view) }
    private val surfaceView by lazy { findViewById<com.media.images.core.videoplayer.AspectRatioSurfaceView>(R.id.surface_view) }
    private val ivPlay by lazy { findViewById<ImageView>(R.id.iv_play) }
    private val ivCover by lazy { findViewById<ImageView>(R.id.iv_cover) }
    private val layoutPlay by lazy { findViewById<FrameLayout>(R.id.layout_play) }
    private val tvDebug by lazy { findViewById<TextView>(R.id.tv_debug) }
    private val toolbar by lazy { findViewById<MaterialToolbar>(R.id.toolbar) }
    private val ivHelp by lazy { findViewById<View>(R.id.iv_help) }
    private val btSave by lazy { findViewById<Button>(R.id.bt_save) }
    private val btMore by lazy { findViewById<Button>(R.id.bt_more) }
    private val btFrameCover by lazy { findViewById<Button>(R.id.bt_frame_cover) }
    private val singleSelectView by lazy { findViewById<SingleSelectGroupView>(R.id.single_selected_view) }
    private val tvTrimLimit by lazy { findViewById<TextView>(R.id.tv_trim_limit) }

    override fun getLayoutResId(): Int = R.layout.activity_video_trim_with_time_limit

    // ─── Init ─────────────────────────────────────────────────────────────────

    override fun initViews() {
        // API 33 added the typed getParcelableExtra; older versions use the deprecated untyped
        // form.
        val uri = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("_data", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Uri>("_data")
        }
        if (uri == null) { finish(); return }
        videoUri = uri

        motionCacheDir = File(cacheDir, MOTION_CACHE_DIR_NAME)
        // Starts each session with an empty folder, so leftover thumbnails from an earlier run
        // cannot be mixed into this video's timeline.
        if (motionCacheDir.exists()) FileX.clearDir(motionCacheDir) else motionCacheDir.mkdirs()

        toolbar.setNavigationOnClickListener { onBackPressed() }
        ivHelp.setOnClickListener { openHelpActivity() }

        // ── 保存按钮 ─────────────────────────────────────────────────────────────
        btSave.setOnClickListener {
            // Start and end come from the timeline at click time, so the saved span is whatever
            // range the user last set.
            val range = trimLineView.trimRange
            saveMotionPhoto(
                coverFile,
                videoUri,
                range.start,
                range.end,
                trimLineView.duration,
            )
        }
        btMore.setOnClickListener { showSaveMenu(it) }
        // Uses the player's current position as the cover time; it does nothing until the surface
        // has created a player.
        btFrameCover.setOnClickListener { player?.let { loadFrameAsCover(it.currentPosition) } }

        // The player needs a live surface, so it is created only in surfaceCreated and released
        // when the surface goes away; player stays null until then, which is why other code uses
        // player?.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player = VideoPlayer(this@VideoToMotionActivity, surfaceView)
                setupPlayer(player!!, videoUri)
            }
            override fun surfaceDestroyed(holder: SurfaceHolder) { player?.release() }
            override fun surfaceChanged(h: SurfaceHolder, f: Int, w: Int, hgt: Int) {}
        })

        val items = listOf(
            SelectItem(TYPE_WECHAT_MOMENT,  getString(R.string.title_wechat_moment),  R.drawable.ic_weixin_moment),
            SelectItem(TYPE_ANDROID_MOTION, getString(R.string.title_android_motion), R.drawable.ic_live_photo),
            SelectItem(TYPE_FREE_MOTION,    getString(R.string.title_free_motion),    R.drawable.ic_range_trim),
        )
        singleSelectView.setItems(items)
        singleSelectView.itemSpacing = UiUtil.dpToPx(this, 24f)
        singleSelectView.setSelectedId(TYPE_WECHAT_MOMENT)
        // Every type has a different duration, so any change of type updates the caption and
        // resets and reloads the timeline; reselecting the same duration changes nothing.
        singleSelectView.onItemSelectedListener = {
            val type = it.toInt()
            Logger.log("选中ID 当前选中的是：$type")
            val newDuration = getDurationForType(type)
            if (newDuration != selectedDurationMs) {
                selectedDurationMs = newDuration
                tvTrimLimit.text = getDescription(type)
                onTrimRangeChanged(selectedDurationMs)
            }
        }
        selectedDurationMs = getDurationForType(TYPE_WECHAT_MOMENT)
        tvTrimLimit.text = getDescription(TYPE_WECHAT_MOMENT)
        layoutPlay.setOnClickListener { player?.toggle() }

        // calculateWidth is only known after the timeline has been measured, so thumbnails load on
        // the first layout pass; the listener removes itself to run just once.
        trimLineView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                trimLineView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadVideoThumbs()
            }
        })

        // Moving a handle pauses playback and seeks to the new start, keeping the preview and the
        // play marker in line with the range.
        trimLineView.onTrimRangeChangeListener = object : OnTrimRangeChangeListener {
            override fun onRangeChanged(start: Int, end: Int) {
                tvDebug.visibility = View.GONE
                player?.let { p ->
                    if (p.isPlaying) p.pause()
                    p.seekTo(start.toLong())
                    trimLineView.setCurrentPlayPosition(start.toLong())
                }
            }
            override fun onSeekTo(position: Int) {
                player?.let { p ->
                    if (p.isPlaying) p.pause()
                    Logger.log("onSeekTo: $position")
                    p.seekTo(position.toLong())
                }
            }
        }

        // Extracts the frame at 0 ms as the first cover a short while after setup.
        trimLineView.postDelayed({ loadFrameAsCover(0L) }, 200)
    }

    /**
     * Maps a type to its span limit in milliseconds; unknown ids get 3000.
     */
    private fun getDurationForType(type: Int): Int {
        return when(type){
            TYPE_WECHAT_MOMENT -> 3900
            TYPE_ANDROID_MOTION -> 3000
            TYPE_FREE_MOTION -> 10000
            else -> 3000
        }
    }

    /**
     * Caption shown under the selector; unknown ids get an empty string.
     */
    private fun getDescription(type: Int): String {
        return when(type){
            TYPE_WECHAT_MOMENT -> getString(R.string.desc_wechat_moment)
            TYPE_ANDROID_MOTION -> getString(R.string.desc_android_motion)
            TYPE_FREE_MOTION -> getString(R.string.desc_free_motion)
            else -> ""
        }
    }

    // ─── 播放器 ───────────────────────────────────────────────────────────────

    private fun setupPlayer(p: VideoPlayer, uri: Uri) {
        // Every state change except an error refreshes the play overlay, so its icons always
        // follow isPlaying.
        p.setPlayerListener(object : PlayerListener {
            override fun onCompletion() { Logger.log("onCompletion"); togglePlayControls() }
            override fun onPlay()       { Logger.log("onPlay");       togglePlayControls() }
            override fun onError(error: String) { Logger.log("onError: $error") }
            override fun onPause()      { Logger.log("onPause");      togglePlayControls() }
            override fun onStop()       { Logger.log("onStop");       togglePlayControls() }
        })
        p.setProgressListener(object : ProgressListener {
            override fun onProgress(position: Long) {
                trimLineView.setCurrentPlayPosition(position)
                // Loops the preview inside the range: once the position passes the trim end,
                // playback pauses and returns to the start.
                if (position > trimLineView.endPosition) {
                    p.pause()
                    p.seekTo(trimLineView.startPosition.toLong())
                }
            }
        }, PROGRESS_INTERVAL_MS)
        p.load(uri)
    }

    // ─── 封面帧 ───────────────────────────────────────────────────────────────

    private fun loadFrameAsCover(timeMs: Long) {
        // The extraction runs on IO and the result is applied on Main; coverFile is replaced even
        // with null, so a failed extraction also clears the previous cover.
        lifecycleScope.launch(Dispatchers.Main) {
            val f = withContext(Dispatchers.IO) { loadFrameAsCover(this@VideoToMotionActivity, timeMs) }
            coverFile = f
            f?.let {
                // A missing or zero-length file counts as failure and shows a toast instead of
                // loading the image.
                if (it.exists() && it.length() > 0) ImageLoader.load(this@VideoToMotionActivity, ivCover, it)
                else ToastUtil.showToast(this@VideoToMotionActivity, Toast.LENGTH_SHORT, "提取视频帧失败")
            }
        }
    }

    /**
     * Queries duration and size, works out a sampling interval from the selected limit and
     * timeline width, then extracts frames at those times while the adapter shows them as they
     * arrive.
     */
    private fun loadVideoThumbs() {
        // Cancels any earlier load before starting a new one, since type changes call this again.
        thumbsJob?.cancel()
        thumbsJob = lifecycleScope.launch(Dispatchers.IO) {
            val activity = this@VideoToMotionActivity
            // If the query returns null, an empty MediaInfo is used; a zero duration then gives an
            // empty timestamp list, because 0..0 holds only 0 and it is dropped.
            val info = UriQueryManager.queryMediaInfo(activity, videoUri, null, false) ?: MediaInfo()
            videoName = info.displayName
            val videoDurationMs = info.duration
            withContext(Dispatchers.Main) {
                trimLineView.setVideoResolution(info.width, info.height)
                trimLineView.duration = videoDurationMs
            }

            // Thumbnail height, also used as the item width when the video is not longer than the
            // limit.
            val itemHeightPx = UiUtil.dpToPx(activity, 40f)
            val rangeWidth = trimLineView.calculateWidth
            // Worked example: limit 3900, video 20000 ms, width 1000 px, height 120 px gives 0.468
            // s per frame.
            val frameWidthSeconds = computeFrameWidth(selectedDurationMs, videoDurationMs, rangeWidth, itemHeightPx)
            Logger.log("calculateFrameInterval: $frameWidthSeconds, video duration: $videoDurationMs")
            val interval = (1000 * frameWidthSeconds).toLong()
            // 0.468 s becomes 468 ms and is raised to the 500 ms floor; the ceiling is 10 s.
            val intervalMs = interval.coerceIn(500L, 10000L)
            // From 0..20000 step 500 there are 41 values; the first, at 0 ms, is dropped, leaving
            // 40 timestamps.
            val timestamps = (0L..videoDurationMs step intervalMs).toList().drop(1)
            val itemCount = timestamps.size
            // When the video is longer than the limit, the whole video is scaled so the limit
            // spans rangeWidth: 1000 / 3900 * 20000 / 40 ≈ 128 px per item.
            val itemSize = if(videoDurationMs > selectedDurationMs) {
                val width = rangeWidth.toFloat() / selectedDurationMs * videoDurationMs / itemCount
                width.toInt()
            }else itemHeightPx
            Logger.log("itemCount: $itemCount, itemWidth: $itemSize")
            // The adapter must be sized on Main before extraction starts, because frames are added
            // by index as they arrive.
            withContext(Dispatchers.Main) { applyThumbAdapter(activity, itemSize) }
            // A failure while extracting is shown on Main; frames already delivered stay in the
            // timeline.
            try {
                VideoThumbnailExtractor.extractThumbnailsSync(
                    activity,
                    videoUri,
                    timestamps,
                    motionCacheDir,
                    width=320,
                    listener=frameExtractListener
                )
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { showThumbLoadError(activity, e) }
            }
        }
    }

    /**
     * Each thumbnail callback is posted to the main thread with its index, timestamp and file
     * path.
     */
    private val frameExtractListener = object : VideoThumbnailExtractor.ThumbnailListener {
        override fun onThumbnailReady(index: Int, ts: Int, imagePath: String) {
            lifecycleScope.launch(Dispatchers.Main) {
                addExtractedFrame(this@VideoToMotionActivity, index, ts, imagePath)
            }
        }
    }

    /**
     * Returns seconds of video per thumbnail so that thumbnails with height heightFrameViewPx fill
     * widthViewPx, using whichever is shorter, the span limit passed as
     * frameWidthWhenFullTimeScale or the whole video; both values are scaled by the same
     * height-to-width ratio, so the smaller duration wins.
     */
    private fun computeFrameWidth(
        frameWidthWhenFullTimeScale: Int = 10_000,
        totalDurationTime: Long,
        widthViewPx: Int,
        heightFrameViewPx: Int
    ): Float {
        val milliSecondFrameSizeOfFullTimeScale = frameWidthWhenFullTimeScale / 1000.0f * heightFrameViewPx / widthViewPx
        val fullTimeScale = totalDurationTime / 1000.0f * heightFrameViewPx / widthViewPx
        return if (fullTimeScale > milliSecondFrameSizeOfFullTimeScale) milliSecondFrameSizeOfFullTimeScale
        else fullTimeScale
    }

    /**
     * The player is stopped and released here as well, and cached thumbnails are deleted when the
     * activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.apply { stop(); release() }
        thumbsJob?.cancel()
        if (::motionCacheDir.isInitialized) FileX.clearDir(motionCacheDir)
    }

    /**
     * Pausing here keeps the video from playing while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    // ─── 裁剪回调 ─────────────────────────────────────────────────────────────

    private fun onTrimRangeChanged(durationMs: Int) {
        // Called after selectedDurationMs changes; clearing the timeline and reloading applies the
        // new sampling interval and item width.
        trimLineView.reset()
        loadVideoThumbs()
    }

    // ─── 播放控件 ─────────────────────────────────────────────────────────────

    private fun togglePlayControls() {
        // Hides every child of the play overlay while the video plays and shows them all again
        // when it stops.
        player?.let { p ->
            if (p.isPlaying) { for (i in 0 until layoutPlay.childCount) layoutPlay.getChildAt(i).visibility = View.INVISIBLE }
            else { for (i in 0 until layoutPlay.childCount) layoutPlay.getChildAt(i).visibility = View.VISIBLE }
        }
    }

    // ─── Help ─────────────────────────────────────────────────────────────────

    private fun openHelpActivity() {
        try {
            // Opens a help screen by class name inside this package; if it cannot be started, the
            // error is only logged.
            val intent = Intent().apply { setClassName(packageName, "com.garvelia.motion.qa.QAActivity") }
            startActivity(intent)
        } catch (e: Exception) { Logger.error("openHelpActivity failed: ${e.message}") }
    }

    // ─── 保存逻辑 ─────────────────────────────────────────────────────────────

    private fun saveMotionPhoto(
        cover: File?,
        video: Uri,
        start: Long,
        end: Long,
        duration: Long
    ) {
        // A cover must exist on disk before saving; coverFile stays null when frame extraction
        // fails.
        if (cover == null || !cover.exists()) {
            Toast.makeText(this, "封面图片不存在", Toast.LENGTH_SHORT).show()
            return
        }
        // Hands off to the saveMotionPhoto overload that takes the times first, running on IO.
        lifecycleScope.launch(Dispatchers.IO) {
            saveMotionPhoto(start, end, duration, video, cover)
        }
    }

    private fun showSaveMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        popup.menuInflater.inflate(R.menu.menu_save_live_options, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_save_frame -> { actionSaveCurrentFrame(); true }
                R.id.action_save_video -> { actionSaveCurrentVideo(); true }
                R.id.action_save_gif    -> { Toast.makeText(this@VideoToMotionActivity, "保存为GIF", Toast.LENGTH_SHORT).show(); true }
                else -> false
            }
        }
        popup.show()
    }

    private fun actionSaveCurrentFrame() {
        // -1 stands for no player yet, which the check below turns into an error toast.
        val pos = player?.currentPosition ?: -1L
        if (pos < 0) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "${getString(R.string.cl_msg_unknown_error)}: Frame position not found")
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = FrameCoverExporter.extractFrame(this@VideoToMotionActivity, videoUri, pos)
            if (bitmap == null) {
                withContext(Dispatchers.Main) { reportExtractFrameFailed(this@VideoToMotionActivity) }
                return@launch
            }
            // The position goes into the name: pos 1500 gives "frame_1500.jpg" when no name is
            // known or the sanitized name is empty.
            val fileName = if (videoName.isEmpty()) "frame_$pos.jpg" else FileNameSanitizer(videoName).sanitize().ifEmpty { "frame" } + "_$pos.jpg"
            val dirName = defaultDir
            val destUri = ImageSaver.saveImage(contentResolver, bitmap, dirName, fileName)
            withContext(Dispatchers.Main) { reportFrameSaved(destUri, this@VideoToMotionActivity, dirName, fileName) }
        }
    }

    private val outputDir: String
        get() = OutputPathHolder.outputPath()


    private fun actionSaveCurrentVideo() {
        val range = trimLineView.trimRange
        // A timestamp name keeps repeated exports from sharing one cache file.
        val fileName = "trimmed_${System.currentTimeMillis()}.mp4"
        // Any old file at that path is deleted first, so the trimmer starts from nothing.
        val out = File(cacheDir, fileName).also { if (it.exists()) it.delete() }
        outputFile = out
        // Cancelling the dialog cancels the trimmer stored in videoTrimmer.
        val dialog = LoadingDialog2(this, "裁剪视频中...", "请稍后...", 0L, false,
            outputFile = out,
            onDialogCancel = { videoTrimmer?.cancel() },
        )
        progressDialog = dialog
        dialog.show()
        val path = outputDir
        val trimmer = VideoTrimmer()
        videoTrimmer = trimmer
        // Success and failure are reported on the main thread, while progress goes straight to the
        // current dialog.
        trimmer.trim(this, videoUri, range.start, range.end, path, fileName, out,
            object : VideoTrimmer.TrimListener {
                override fun onSuccess(outputUri: Uri) {
                    lifecycleScope.launch(Dispatchers.Main) { reportSaveVideoSucceeded(this@VideoToMotionActivity, path, fileName) }
                }
                override fun onFailure(message: String) {
                    lifecycleScope.launch(Dispatchers.Main) { reportSaveVideoFailed(this@VideoToMotionActivity, message) }
                }
                override fun onProgress(percent: Int) { progressDialog?.setProgress(percent) }
                override fun onCancel() { super.onCancel() }
            })
    }

    /**
     * Read from OutputPathHolder on each access, as is outputDir.
     */
    private val defaultDir: String get() = OutputPathHolder.outputPath()
}
