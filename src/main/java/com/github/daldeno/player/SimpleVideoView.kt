/*
 * Wraps a platform VideoView in a FrameLayout with an optional control bar made of a play/pause
 * button, a seek bar and a time text. The VideoView handles loading and playback, and this class
 * mirrors its state in a playing flag driven by the VideoView's prepared, completion and error
 * callbacks and by the button. While playing, a main-thread runnable refreshes the seek bar and
 * time every 500 ms, and a seek bar drag pauses those updates until the seek on release. Detaching
 * only stops that runnable.
 */
package com.github.daldeno.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.VideoView
import androidx.core.content.res.use
import com.github.daldeno.R
import com.github.daldeno.databinding.LayoutSimpleVideoViewBinding

class SimpleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init once the layout is inflated and added.
     */
    private val binding: LayoutSimpleVideoViewBinding

    private var showControls = true
    private var minHeight = resources.getDimensionPixelSize(com.github.daldeno.R.dimen.default_min_height)
    /**
     * Mirrors VideoView playback for the icon and progress loop; togglePlayPause itself reads
     * isPlaying from the VideoView.
     */
    private var playing = false
    private var seeking = false

    /**
     * Milliseconds, set in the prepared callback; 0 before that.
     */
    var duration: Int = 0
        private set

    private var onPreparedListener: (() -> Unit)? = null
    private var onCompletionListener: (() -> Unit)? = null
    private var onErrorListener: ((Int, Int) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 500 ms until a pause or detach removes it. Progress is a percent,
     * so 45000 ms of 180000 ms sets 25 and shows 00:45.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (playing && !seeking) {
                binding.videoView.currentPosition.let { position ->
                    if (duration > 0) {
                        binding.seekBar.progress = (position * 100 / duration)
                        binding.currentTimeText.text = formatTime(position.toLong())
                    }
                }
            }
            handler.postDelayed(this, 500)
        }
    }

    init {
        // Inflated without attaching, then added and bound explicitly.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_simple_video_view, this, false
        )
        addView(view)
        binding = LayoutSimpleVideoViewBinding.bind(view)

        context.obtainStyledAttributes(attrs, R.styleable.videoView, defStyleAttr, 0).use { typedArray ->
            showControls = typedArray.getBoolean(R.styleable.videoView_show_controls, true)
            minHeight = typedArray.getDimensionPixelSize(R.styleable.videoView_min_height, minHeight)
        }

        binding.overlayLayout.minimumHeight = minHeight

        binding.playPauseButton.setOnClickListener { togglePlayPause() }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the time text follows a drag; before preparation duration is 0, so it shows
                // 00:00.
                if (fromUser) {
                    val position = (duration * progress / 100).toLong()
                    binding.currentTimeText.text = formatTime(position)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                // There is no duration check: before preparation duration is 0, so any release
                // seeks to 0.
                val position = (duration * (seekBar?.progress ?: 0) / 100).toLong()
                binding.videoView.seekTo(position.toInt())
                binding.currentTimeText.text = formatTime(position)
            }
        })

        binding.videoView.setOnPreparedListener { mp ->
            duration = mp.duration
            onPreparedListener?.invoke()
            // Reads the playback state after the VideoView has finished its own prepare handling,
            // which may start playback, and begins the progress loop only while it plays.
            handler.post {
                playing = binding.videoView.isPlaying
                updatePlayIcon()
                if (playing) handler.post(progressRunnable)
            }
        }

        binding.videoView.setOnCompletionListener {
            // The runnable keeps posting but updates nothing while playing is false.
            playing = false
            updatePlayIcon()
            onCompletionListener?.invoke()
        }

        binding.videoView.setOnErrorListener { _, what, extra ->
            onErrorListener?.invoke(what, extra)
            // Returning true marks the error as handled, so VideoView neither shows its own error
            // dialog nor calls the completion listener.
            true
        }

        binding.controlsLayout.visibility = if (showControls) VISIBLE else GONE
    }

    fun setVideoPath(path: String) {
        binding.videoView.setVideoPath(path)
    }

    fun setVideoUri(uri: Uri) {
        binding.videoView.setVideoURI(uri)
    }

    fun setOnPreparedListener(listener: () -> Unit) {
        onPreparedListener = listener
    }

    fun setOnCompletionListener(listener: () -> Unit) {
        onCompletionListener = listener
    }

    fun setOnErrorListener(listener: (what: Int, extra: Int) -> Unit) {
        onErrorListener = listener
    }

    private fun togglePlayPause() {
        val videoView = binding.videoView
        // Decides by the VideoView's own state rather than the flag, so the toggle follows
        // playback started through getVideoView().
        if (videoView.isPlaying) {
            videoView.pause()
            playing = false
            updatePlayIcon()
            handler.removeCallbacks(progressRunnable)
        } else {
            // playing is set at once, without waiting for preparation.
            videoView.start()
            playing = true
            updatePlayIcon()
            handler.post(progressRunnable)
        }
    }

    private fun updatePlayIcon() {
        binding.playPauseButton.setImageResource(
            if (playing) R.drawable.ic_pause else R.drawable.ic_play
        )
    }

    fun setShowControlPanel(show: Boolean) {
        showControls = show
        binding.controlsLayout.visibility = if (show) VISIBLE else GONE
    }

    fun getCurrentPosition(): Int = binding.videoView.currentPosition

    /**
     * Gives direct access to the inner VideoView; the playing flag here changes only through this
     * class's toggle and callbacks.
     */
    fun getVideoView(): VideoView = binding.videoView

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the progress loop is stopped; the VideoView is not told to stop here.
        handler.removeCallbacks(progressRunnable)
    }

    companion object {
        private fun formatTime(millis: Long): String {
            // Seconds are truncated, so 59999 ms gives 00:59 and 3723000 ms gives 62:03.
            val seconds = millis / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }
}
