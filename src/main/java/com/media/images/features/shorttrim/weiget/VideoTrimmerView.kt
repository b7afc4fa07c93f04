/*
 * Inflates a video player with a range bar and cancel and save buttons, all tied together through
 * the video's duration in ms. initVideo loads the uri; once it is prepared, the duration goes to
 * the bar and the listener gets onTrimReady. Moving any thumb seeks the player to progress times
 * duration. Save turns the two thumbs into a start and end in ms and trims into a new file under
 * cache/short_trim in the view's lifecycle scope. It then reports the path, or shows a toast on
 * failure. setOnTrimVideoListener should come before initVideo, or onTrimReady can be missed.
 */
package com.media.images.features.shorttrim.weiget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.VideoView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.daldeno.widget.VideoRangeSeekBar
import com.media.images.R
import com.media.images.features.shorttrim.VideoTrimListener
import com.media.images.features.trim.VideoTrimmer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays a video with a range bar under it; save cuts the range into the cache folder "short_trim"
 * and reports the file, cancel reports the cancel.
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val videoView: VideoView
    private val rangeSeekBar: VideoRangeSeekBar
    private var listener: VideoTrimListener? = null
    private var videoUri: Uri? = null
    /**
     * The duration stays 0 until the video is prepared, so any seek or save before then uses 0 ms.
     */
    private var duration = 0L
    private var restoreState = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer_images3, this, true)
        videoView = findViewById(R.id.video_view)
        rangeSeekBar = findViewById(R.id.range_seek_bar)
        findViewById<Button>(R.id.bt_cancel).setOnClickListener { listener?.onCancel() }
        findViewById<Button>(R.id.bt_save).setOnClickListener { saveTrimmedVideo() }
        rangeSeekBar.setOnVideoRangeSeekBarListener(object : VideoRangeSeekBar.VideoRangeSeekBarListener {
            override fun onProgressChanged(progress: Float) {
                // Example: progress 0.25 on a 40000 ms video seeks to 10000 ms.
                videoView.seekTo((progress * duration).toInt())
            }

            override fun onStartProgressChanged(progress: Float) {
                videoView.seekTo((progress * duration).toInt())
            }

            override fun onEndProgressChanged(progress: Float) {
                videoView.seekTo((progress * duration).toInt())
            }
        })
    }

    fun setOnTrimVideoListener(listener: VideoTrimListener) {
        this.listener = listener
    }

    fun initVideo(uri: Uri) {
        videoUri = uri
        // The listener is set before setVideoURI so that it is in place when preparation finishes.
        videoView.setOnPreparedListener {
            duration = it.duration.toLong()
            rangeSeekBar.setDuration(duration)
            listener?.onTrimReady()
        }
        videoView.setVideoURI(uri)
    }

    fun onVideoPause() {
        if (videoView.isPlaying) videoView.pause()
    }

    /** When set, the video goes back to the range's start the next time the view is shown. */
    fun setRestoreState(restore: Boolean) {
        restoreState = restore
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Acts once per setRestoreState(true), because the flag is cleared after the seek.
        if (visibility == VISIBLE && restoreState) {
            videoView.seekTo((rangeSeekBar.leftProgress * duration).toInt())
            restoreState = false
        }
    }

    fun release() {
        videoView.stopPlayback()
        rangeSeekBar.release()
    }

    private fun saveTrimmedVideo() {
        val uri = videoUri ?: return
        // Save needs the view to be attached under a lifecycle owner; otherwise it does nothing.
        val owner = findViewTreeLifecycleOwner() ?: return
        val startMs = (rangeSeekBar.leftProgress * duration).toLong()
        val endMs = (rangeSeekBar.rightProgress * duration).toLong()
        val dir = File(context.cacheDir, "short_trim").apply { mkdirs() }
        // The millisecond timestamp gives each save its own file, so earlier trims are not
        // overwritten.
        val output = File(dir, "trim_${System.currentTimeMillis()}.mp4")
        owner.lifecycleScope.launch {
            val result = VideoTrimmer.trim(context, uri, startMs, endMs, output, false, autoLoopForFreezeFrame = false)
            // Makes sure the listener call and the toast run on the main thread, since both touch
            // the UI.
            withContext(Dispatchers.Main) {
                result.onSuccess { listener?.onTrimmedVideoSaved(it.absolutePath) }
                result.onFailure { Toast.makeText(context, it.message ?: "Trim failed", Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
