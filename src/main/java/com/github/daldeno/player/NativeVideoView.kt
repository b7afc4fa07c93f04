/*
 * Plays a video through MediaPlayer onto a SurfaceView inside a FrameLayout, with an optional
 * control bar made of a play/pause button, a seek bar and a time text. A URI set before the
 * surface exists is held and then loaded from surfaceCreated. setupMediaPlayer releases any old
 * player, builds a new one and prepares it asynchronously, and playback, seeking and speed changes
 * wait on the prepared flag. While playing, a main-thread runnable refreshes the seek bar and time
 * every 500 ms. Both video size reports and container layout passes resize the surface to keep the
 * video's aspect ratio, and detaching stops the loop and releases the player.
 */
package com.github.daldeno.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.res.use
import java.io.IOException
import com.github.daldeno.R
import com.github.daldeno.databinding.LayoutNativeVideoViewBinding

class NativeVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutNativeVideoViewBinding =
        LayoutNativeVideoViewBinding.inflate(LayoutInflater.from(context), this)

    private var player: MediaPlayer? = null
    private var playing = false
    /**
     * Set only in the prepared callback and cleared in releaseMediaPlayer; while false, play, seek
     * and speed changes are not sent to the player.
     */
    private var prepared = false
    /**
     * True while the user drags the seek bar, so the progress loop does not overwrite the thumb
     * position.
     */
    private var seeking = false
    /**
     * URI requested before the surface existed; it is consumed once in surfaceCreated.
     */
    private var pendingUri: Uri? = null
    private var surfaceReady = false

    private var showControls = true
    private var minHeight = resources.getDimensionPixelSize(com.github.daldeno.R.dimen.default_min_height)

    /**
     * Stored so it can be applied to each newly prepared player and restored on unmute; setVolume
     * keeps it within 0..2.
     */
    private var volume = 1.0f
    /**
     * Reapplied on every start, since setPlaybackSpeed only reaches the player once it is
     * prepared.
     */
    private var playbackSpeed = 1.0f

    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Milliseconds, read from the player on prepare; release does not reset it, so it keeps the
     * previous video's length until the next prepare.
     */
    var duration: Int = 0
        private set

    private var onPreparedListener: (() -> Unit)? = null
    private var onCompletionListener: (() -> Unit)? = null
    private var onErrorListener: ((Int, Int) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 500 ms until a pause or detach removes it, and updates the UI only
     * while playing, prepared and not dragging. Progress is a percent: at 30000 ms of 120000 ms it
     * sets 25 and shows 00:30.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (playing && !seeking && prepared) {
                player?.currentPosition?.let { position ->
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
        // Styled attributes override the defaults, and use recycles the TypedArray after the
        // block.
        context.obtainStyledAttributes(attrs, R.styleable.videoView, defStyleAttr, 0).use { typedArray ->
            showControls = typedArray.getBoolean(R.styleable.videoView_show_controls, true)
            minHeight = typedArray.getDimensionPixelSize(R.styleable.videoView_min_height, minHeight)
        }

        binding.overlayLayout.minimumHeight = minHeight

        // Both setups only register listeners; no player exists until a URI is set.
        setupSurface()
        setupControls()

        binding.controlsLayout.visibility = if (showControls) VISIBLE else GONE
    }

    private fun setupSurface() {
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Attaches an existing player to the new surface, then loads a URI that arrived
                // earlier and clears it so it loads only once.
                surfaceReady = true
                player?.setSurface(holder.surface)
                pendingUri?.let {
                    setupMediaPlayer(it)
                    pendingUri = null
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // 如果视频尺寸已经获取，重新适配大小
                if (videoWidth > 0 && videoHeight > 0) {
                    fitVideoToView(videoWidth, videoHeight)
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // While false, setVideoUri stores the URI for the next surfaceCreated instead of
                // loading it.
                surfaceReady = false
            }
        })
    }

    private fun setupControls() {
        binding.playPauseButton.setOnClickListener { togglePlayPause() }
        // Tapping anywhere on the video also toggles playback.
        binding.overlayLayout.setOnClickListener { togglePlayPause() }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // During a drag only the time text follows the thumb, and the real seek waits for
                // release. With a 200000 ms duration, progress 25 shows 00:50.
                if (fromUser && duration > 0) {
                    val position = (duration * progress / 100).toLong()
                    binding.currentTimeText.text = formatTime(position)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Clearing seeking lets the progress loop resume on its next tick; a release
                // before preparation seeks nothing.
                seeking = false
                if (duration > 0) {
                    val position = (duration * (seekBar?.progress ?: 0) / 100).toLong()
                    if (prepared) {
                        player?.seekTo(position.toInt())
                        binding.currentTimeText.text = formatTime(position)
                    }
                }
            }
        })
    }

    fun setVideoPath(path: String) {
        setVideoUri(Uri.parse(path))
    }

    /**
     * Loads at once if the surface exists, else stores the URI; a second call before
     * surfaceCreated replaces the first pending one.
     */
    fun setVideoUri(uri: Uri) {
        if (surfaceReady) {
            setupMediaPlayer(uri)
        } else {
            pendingUri = uri
        }
    }

    private fun setupMediaPlayer(uri: Uri) {
        // Releasing first resets prepared and playing, so the controls do nothing until the new
        // player reports prepared.
        releaseMediaPlayer()

        player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )

            try {
                setDataSource(context, uri)
            } catch (e: IOException) {
                onErrorListener?.invoke(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
                // On a data source failure the listener gets MEDIA_ERROR_IO and the rest of the
                // setup is skipped, so the player is kept but never prepared and prepared stays
                // false.
                return@apply
            }
            // Reached only once surfaceReady is true, from setVideoUri or surfaceCreated.
            setSurface(binding.surfaceView.holder.surface)

            setOnPreparedListener {
                // Applies the stored volume, records the duration, notifies the caller and shows
                // the play icon; playback does not start here.
                prepared = true
                it.setVolume(volume, volume)
                this@NativeVideoView.duration = it.duration
                onPreparedListener?.invoke()
                updatePlayIcon()
            }

            setOnCompletionListener {
                // Only the flag and icon change; the progress runnable keeps posting but skips
                // updates while playing is false.
                playing = false
                binding.playPauseButton.setImageResource(R.drawable.ic_play)
                onCompletionListener?.invoke()
            }

            setOnErrorListener { _, what, extra ->
                onErrorListener?.invoke(what, extra)
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }

            setOnVideoSizeChangedListener { _, width, height ->
                // 保存视频尺寸
                this@NativeVideoView.videoWidth = width
                this@NativeVideoView.videoHeight = height
                // 适配视频大小到容器
                fitVideoToView(width, height)
            }

            // Returns at once; the prepared callback above fires later.
            prepareAsync()
        }
    }

    /**
     * 适配视频大小到容器尺寸
     */
    private fun fitVideoToView(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) return

        val containerWidth = binding.overlayLayout.width
        val containerHeight = binding.overlayLayout.height

        // Before the container is laid out its size is 0; the global layout listener calls this
        // again on later passes.
        if (containerWidth <= 0 || containerHeight <= 0) return

        val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val containerRatio = containerWidth.toFloat() / containerHeight.toFloat()

        val params = binding.surfaceView.layoutParams

        // Fills the limiting side and scales the other. A 1920x1080 video (ratio 1.78) in a
        // 1000x1000 box gets width 1000 and height 562; a 1080x1920 video (0.56) gets height 1000
        // and width 562.
        if (videoRatio > containerRatio) {
            // 视频更宽，以宽度为准
            params.width = containerWidth
            params.height = (containerWidth / videoRatio).toInt()
        } else {
            // 视频更高或相等，以高度为准
            params.height = containerHeight
            params.width = (containerHeight * videoRatio).toInt()
        }

        // Reassigning the params makes the surface lay out again with the new size.
        binding.surfaceView.layoutParams = params
    }

    /**
     * 监听容器大小变化，重新适配视频
     */
    private val layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every global layout pass, so container size changes re-fit the surface once the
        // video size is known.
        if (videoWidth > 0 && videoHeight > 0) {
            fitVideoToView(videoWidth, videoHeight)
        }
    }

    private fun releaseMediaPlayer() {
        player?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // stop is not valid while preparing or after an error; release still is.
            }
            it.release()
        }
        // Flags are reset even when no player existed, so the next setup starts from a known
        // state.
        player = null
        prepared = false
        playing = false
    }

    fun togglePlayPause() {
        if (playing) {
            if (prepared) {
                player?.pause()
                playing = false
                updatePlayIcon()
                handler.removeCallbacks(progressRunnable)
            }
        } else if (prepared) {
            // Reapplies the stored speed, because changes made before preparation were only
            // stored.
            setPlaybackSpeed(playbackSpeed)
            player?.start()
            playing = true
            updatePlayIcon()
            // Starts the 500 ms progress loop; pausing removes it.
            handler.post(progressRunnable)
        }
    }

    private fun updatePlayIcon() {
        binding.playPauseButton.setImageResource(
            if (playing) R.drawable.ic_pause else R.drawable.ic_play
        )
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

    fun setShowControlPanel(show: Boolean) {
        showControls = show
        binding.controlsLayout.visibility = if (show) VISIBLE else GONE
    }

    fun getVolume(): Float = volume

    fun setVolume(volume: Float) {
        // Values outside 0..2 are clamped, e.g. 3.0 becomes 2.0; the value is stored even when no
        // player exists.
        val clamped = volume.coerceIn(0.0f, 2.0f)
        this.volume = clamped
        player?.setVolume(clamped, clamped)
    }

    fun setMute(mute: Boolean) {
        // Mute is not stored: the player gets 0 while volume keeps its value, so unmuting restores
        // it and a newly prepared player gets volume again.
        if (mute) {
            player?.setVolume(0f, 0f)
        } else {
            player?.setVolume(volume, volume)
        }
    }

    fun getPlaybackSpeed(): Float = playbackSpeed

    fun setPlaybackSpeed(speed: Float) {
        // Clamped to 0.25..4, e.g. 8 becomes 4; before preparation it is only stored and is
        // applied by the next start.
        playbackSpeed = speed.coerceIn(0.25f, 4.0f)
        if (prepared) {
            player?.let {
                // Updates the player's current params when present, otherwise builds new ones with
                // only the speed set.
                it.playbackParams = it.playbackParams?.setSpeed(playbackSpeed)
                    ?: PlaybackParams().setSpeed(playbackSpeed)
            }
        }
    }

    /**
     * Returns 0 when no player exists.
     */
    fun getCurrentPosition(): Int = player?.currentPosition ?: 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the progress loop, releases the player and unregisters the layout listener added
        // in the last init block.
        handler.removeCallbacks(progressRunnable)
        releaseMediaPlayer()
        binding.overlayLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
    }

    companion object {
        private fun formatTime(millis: Long): String {
            // Seconds are truncated and minutes do not wrap into hours: 125000 ms gives 02:05 and
            // 3723000 ms gives 62:03.
            val seconds = millis / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }

    init {
        // Placed after layoutChangeListener because Kotlin runs initializers and init blocks in
        // declaration order; in the first init block that property would still be null.
        binding.overlayLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
    }
}
