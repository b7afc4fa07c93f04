/*
 * Plays a video with MediaPlayer on a SurfaceView, with an AudioTrack and a background thread over
 * audioFile that startAudioExtraction starts. setVideoUri queues the URI until the surface exists,
 * and then setupMediaPlayer tears down the old track, file and player and prepares a new player
 * asynchronously. togglePlayPause and the seek bar move the player, the track and that thread
 * together. A 500 ms main-thread ticker copies the player's position to the seek bar and time
 * text. The atomic flags are shared with the thread: the main thread sets pauseRequested, then
 * sleeps in 10 ms steps until isExtracting is false before flushing, seeking or releasing the
 * track.
 */
package com.github.daldeno.player

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioTrack
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.widget.FrameLayout
import android.widget.SeekBar
import com.github.daldeno.R
import com.github.daldeno.databinding.LayoutNativeVideoViewBinding
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BackgroundTaskRunnable
import unnamed.DoubleTrackVideoClickListener
import unnamed.LayoutChangeListener
import unnamed.VideoCompletionListener2
import unnamed.VideoErrorListener2
import unnamed.VideoPreparedListener
import unnamed.VideoSizeListener

class DoubleTrackVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  companion object {

    /**
     * Initial videoWidth and videoHeight; zero means no size is known yet, so surfaceChanged skips
     * fitting.
     */
    const val IDLE_STATE = 0

    @SuppressLint("DefaultLocale")
    fun formatTime(timeMs: Long): String {
      val seconds = timeMs / 1000
      val minutes = seconds / 60
      val remainingSeconds = seconds % 60
      return String.format("%02d:%02d", minutes, remainingSeconds)
    }
  }

  /**
   * Property initializers run before init, so the inflated child views already exist when init
   * wires them.
   */
  @JvmField val binding: LayoutNativeVideoViewBinding =
    LayoutNativeVideoViewBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Recreated by setupMediaPlayer for each URI and released on detach; every use goes through a
   * null check.
   */
  @JvmField var player: MediaPlayer? = null

  /**
   * stopAudio stops, releases and nulls it; seek and play/pause only pause, flush or resume it.
   */
  @JvmField var audioTrack: AudioTrack? = null
  /**
   * Deleted and dropped on each new setup; startAudioExtraction does nothing while it is null or
   * absent on disk.
   */
  @JvmField var audioFile: File? = null
  @JvmField var audioExtractor: AudioExtractor? = null

  /**
   * True while the user drags the thumb, so the ticker does not overwrite the thumb position.
   */
  private var isSeeking = false
  /**
   * Milliseconds, the same unit as player.currentPosition; every percentage calculation checks
   * that it is above zero before dividing.
   */
  @JvmField var videoDuration = 0
  /**
   * Cleared on each setup and on detach; play, pause, seeking and speed changes have no effect on
   * the player while it is false.
   */
  @JvmField var isPrepared = false

  /**
   * A URI that arrived before the surface existed; surfaceCreated consumes it once.
   */
  private var pendingVideoUri: Uri? = null
  private var isSurfaceReady = false

  @JvmField var videoWidth = IDLE_STATE
  @JvmField var videoHeight = IDLE_STATE

  @JvmField var onPreparedListener: (() -> Unit)? = null
  @JvmField var onCompletionListener: (() -> Unit)? = null
  @JvmField var onErrorListener: ((Int, Int) -> Unit)? = null

  /**
   * Atomic because the thread from startAudioExtraction runs beside the main thread. isExtracting
   * is set before that thread starts, and the main thread waits for it to turn false.
   */
  @JvmField val isPlaying = AtomicBoolean(false)
  @JvmField val pauseRequested = AtomicBoolean(false)
  @JvmField val isExtracting = AtomicBoolean(false)


  // ✅ 控制面板显示与高度
  private var showControlPanel = true
  /**
   * Default height taken from the dp_256 dimension; the controlBarHeight attribute overrides it in
   * init.
   */
  private var controlBarHeight = resources.getDimensionPixelSize(R.dimen.dp_256)

  private var currentVolume: Float = 1.0f
    set(value) {
      // Clamped to 0–10, so setVolume(12f) stores 10f.
      field = value.coerceIn(0.0f, 10.0f)
    }

  fun setVolume(volume: Float) {
    currentVolume = volume
  }

  private var currentSpeed: Float = 1.0f
    set(value) {
      // Clamped to 0.25–4, so 5f becomes 4f. Before preparation the value is only stored and the
      // player is not touched.
      field = value.coerceIn(0.25f, 4.0f)
      if (isPrepared && player != null) {
        // Keeps the player's other playback parameters and changes only the speed; if the player
        // returns none, fresh parameters are used.
        val params = player!!.playbackParams?.setSpeed(field) ?: PlaybackParams().setSpeed(field)
        player!!.playbackParams = params
      }
    }

  fun setPlaybackSpeed(speed: Float) {
    currentSpeed = speed
  }

  @JvmField val sampleRate = 44100
  @JvmField val channels = 2

  /**
   * Bound to the main looper so the ticker can update views directly.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Reposts itself every 500 ms whatever the state, so it runs until removeCallbacks. It updates
   * the views only while playing, prepared and not dragging.
   */
  private val progressUpdater = object : Runnable {
    override fun run() {
      if (isPlaying.get() && !isSeeking && isPrepared) {
        val currentPosition = player?.currentPosition
        if (currentPosition != null && videoDuration > 0) {
          // Percentage of the duration, which treats the seek bar's range as 0–100: 30,000 ms of
          // 120,000 ms gives 25.
          val progress = (currentPosition * 100 / videoDuration)
          binding.seekBar.progress = progress
          binding.currentTimeText.text = formatTime(currentPosition.toLong())
        }
      }
      handler.postDelayed(this, 500)
    }
  }

  /**
   * Added to the overlay's global layout callbacks in init and removed in onDetachedFromWindow.
   */
  private val fitToParentListener = LayoutChangeListener(0, this)

  init {
    val binding = this.binding
    val overlayLayout = this.binding.overlayLayout

    // 读取自定义属性
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.sixthAttrIds, defStyleAttr, 0)
    // Attributes override the defaults: the panel is shown unless set false, and the height keeps
    // the dimen value if the attribute is absent. recycle runs even if a read throws.
    try {
      showControlPanel = typedArray.getBoolean(R.styleable.sixthAttrIds_showControlPanel, true)
      controlBarHeight = typedArray.getDimensionPixelSize(
        R.styleable.sixthAttrIds_controlBarHeight, controlBarHeight
      )
    } finally {
      typedArray.recycle()
    }

    // Keeps the overlay at least as tall as the control bar.
    overlayLayout.minimumHeight = controlBarHeight

    binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
      override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Refits only once the video size is known; before that both values are 0.
        if (videoWidth > 0 && videoHeight > 0) {
          fitVideoAspect(videoWidth, videoHeight)
        }
      }

      // Builds the player for a URI that arrived early, then clears it so a later recreation of
      // the surface does not set the same video up again.
      override fun surfaceCreated(holder: SurfaceHolder) {
        isSurfaceReady = true
        val uri = pendingVideoUri
        if (uri != null) {
          setupMediaPlayer(uri)
          pendingVideoUri = null
        }
      }

      override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Later setVideoUri calls are queued until the next surfaceCreated.
        isSurfaceReady = false
      }
    })

    binding.playPauseButton.setOnClickListener(DoubleTrackVideoClickListener(this, 0))
    overlayLayout.setOnClickListener(DoubleTrackVideoClickListener(this, 1))

    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser && videoDuration > 0) {
          // Shows the time under the thumb without seeking: progress 40 on a 90,000 ms video gives
          // 36,000 ms, shown as "00:36".
          val position = (progress * videoDuration / 100).toLong()
          binding.currentTimeText.text = formatTime(position)
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
      }

      // Seeking happens only on release: progress 50 on a 200,000 ms video seeks to 100,000 ms
      // ("01:40").
      override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isSeeking = false
        if (videoDuration > 0) {
          val position = ((seekBar?.progress ?: 0) * videoDuration / 100).toLong()
          if (isPrepared) {
            val wasPlaying = isPlaying.get()
            // Blocks the main thread until the extraction thread has finished, so the flush and
            // the seek happen only after that thread has ended.
            if (isExtracting.get()) {
              pauseRequested.set(true)
              // Wait for the audio thread to stop
              while (isExtracting.get()) {
                Thread.sleep(10)
              }
            }
            // Pausing and then flushing discards audio still queued in the track for the old
            // position.
            audioTrack?.pause()
            audioTrack?.flush()
            player?.seekTo(position.toInt())
            binding.currentTimeText.text = formatTime(position)
            // Resumes the track and starts a fresh extraction only if playback was running when
            // the drag began; otherwise the track stays paused.
            if (wasPlaying) {
              pauseRequested.set(false)
              audioTrack?.play()
              startAudioExtraction()
            }
          }
        }
      }
    })

    // Runs the shared layout listener on every global layout pass of the overlay.
    overlayLayout.viewTreeObserver.addOnGlobalLayoutListener(fitToParentListener)

    // Applies the attribute value read above; setShowControlPanel can change it later.
    binding.controlsLayout.visibility = if (!showControlPanel) GONE else VISIBLE
  }

  /**
   * stopAudio comes first, so the extraction thread has ended before audioFile is deleted and the
   * player is released.
   */
  private fun setupMediaPlayer(uri: Uri) {
    stopAudio()

    audioFile?.delete()
    audioFile = null

    player?.stop()
    player?.release()
    player = null
    isPrepared = false

    // Each callback gets this view. prepareAsync returns at once and preparation finishes later,
    // so isPrepared stays false until then.
    player = MediaPlayer().apply {
      setAudioAttributes(
        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
          .setUsage(
            AudioAttributes.USAGE_MEDIA
          ).build()
      )
      setDataSource(context, uri)
      // The holder's surface exists here because this method runs only from surfaceCreated or
      // while isSurfaceReady is true.
      setSurface(binding.surfaceView.holder.surface)
      setOnPreparedListener(VideoPreparedListener(this@DoubleTrackVideoView, uri))
      setOnCompletionListener(VideoCompletionListener2(this@DoubleTrackVideoView, 0))
      setOnErrorListener(VideoErrorListener2(this@DoubleTrackVideoView, 0))
      setOnVideoSizeChangedListener(VideoSizeListener(this@DoubleTrackVideoView, 0))
      prepareAsync()
    }
  }

  // ========================= 比例适配 =========================
  fun fitVideoAspect(videoWidth: Int, videoHeight: Int) {
    // Letterboxes the surface inside the overlay and returns without change until the video and
    // container sizes are both positive.
    if (videoWidth <= 0 || videoHeight <= 0) return

    val container = binding.overlayLayout
    val surface = binding.surfaceView
    val cw = container.width
    val ch = container.height
    if (cw <= 0 || ch <= 0) return

    val videoRatio = videoWidth.toFloat() / videoHeight
    val containerRatio = cw.toFloat() / ch

    val lp = surface.layoutParams

    // Wider than the container fills its width: a 1920×1080 video in 1000×1000 gives 1000×562;
    // otherwise it fills the height.
    if (videoRatio > containerRatio) {
      lp.width = cw
      lp.height = (cw / videoRatio).toInt()
    } else {
      lp.height = ch
      lp.width = (ch * videoRatio).toInt()
    }

    // Assigning layoutParams again makes the surface lay out at the new size.
    surface.layoutParams = lp
  }

  // ========================= 播放控制 =========================
  private fun startAudioExtraction() {
    // Does nothing without an existing file. isExtracting is set before the thread starts, so a
    // wait that begins straight afterwards cannot miss it.
    val audioFileToUse = audioFile ?: return
    if (!audioFileToUse.exists()) return

    isExtracting.set(true)
    Thread(BackgroundTaskRunnable(2, audioFileToUse, this)).start()
  }

  /**
   * The outer check picks the direction; the inner check repeats it with isPrepared, so presses
   * before preparation do nothing.
   */
  fun togglePlayPause() {
    if (isPlaying.get()) {
      if (isPlaying.get() && isPrepared) {
        isPlaying.set(false)
        player?.pause()
        audioTrack?.pause()
        updatePlayButton()
        // Pausing stops the ticker; resuming posts it again.
        handler.removeCallbacks(progressUpdater)
      }
    } else {
      if (!isPlaying.get() && isPrepared) {
        isPlaying.set(true)
        // Cleared before restarting so a new extraction thread is not told to pause at once.
        pauseRequested.set(false)
        player?.start()
        // Starts the track only if it is not already playing; when the track is null the safe call
        // does nothing.
        if (audioTrack?.playState != AudioTrack.PLAYSTATE_PLAYING) {
          audioTrack?.play()
        }
        // Starts a thread only when none is running, so repeated toggles do not run two at once.
        if (!isExtracting.get() && audioFile?.exists() == true) {
          startAudioExtraction()
        }
        updatePlayButton()
        handler.post(progressUpdater)
      }
    }
  }

  fun updatePlayButton() {
    binding.playPauseButton.setImageResource(
      if (isPlaying.get()) R.drawable.ic_pause else R.drawable.ic_play
    )
  }

  /**
   * Returns 0 before any player exists and after detach.
   */
  fun getCurrentPosition(): Int {
    return player?.currentPosition ?: 0
  }

  fun getDuration(): Int = videoDuration

  fun getPlaybackSpeed(): Float = currentSpeed

  fun getVolume(): Float = currentVolume

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops the layout listener, the ticks and extraction, and releases the audio track and the player.
    binding.overlayLayout.viewTreeObserver.removeOnGlobalLayoutListener(fitToParentListener)
    stopAudio()
    // release() is valid in every state; stop() throws while preparing or after an error.
    player?.release()
    // With isPrepared false, later toggles, seeks and speed changes leave the player alone.
    player = null
    isPrepared = false
  }

  /** Stops progress ticks, asks extraction to pause, waits for it to end, then releases the track. */
  private fun stopAudio() {
    handler.removeCallbacks(progressUpdater)
    pauseRequested.set(true)
    isPlaying.set(false)

    // Wait for the audio thread to stop
    while (isExtracting.get()) {
      Thread.sleep(10)
    }

    // After release the field is nulled, so later pause, flush and play calls on it do nothing.
    audioTrack?.apply {
      stop()
      release()
    }
    audioTrack = null
  }

  // ========================= 控制配置 =========================
  fun setMute(isMute: Boolean) {
    // Only muting changes the volume; setMute(false) leaves currentVolume at 0 until setVolume is
    // called.
    if (isMute) currentVolume = 0f
  }

  fun setOnCompletionListener(listener: () -> Unit) {
    onCompletionListener = listener
  }

  fun setOnErrorListener(listener: (what: Int, extra: Int) -> Unit) {
    onErrorListener = listener
  }

  fun setOnPreparedListener(listener: () -> Unit) {
    onPreparedListener = listener
  }

  fun setShowControlPanel(show: Boolean) {
    showControlPanel = show
    // Hides the controls with GONE, which also frees the space they took.
    binding.controlsLayout.visibility = if (showControlPanel) VISIBLE else GONE
  }

  fun setVideoPath(path: String, audioExtractor: AudioExtractor? = null) {
    setVideoUri(Uri.parse(path), audioExtractor)
  }

  /**
   * Stores the extractor even while the URI waits for the surface; a second call before
   * surfaceCreated replaces the pending URI.
   */
  fun setVideoUri(uri: Uri, audioExtractor: AudioExtractor? = null) {
    this.audioExtractor = audioExtractor
    if (isSurfaceReady) {
      setupMediaPlayer(uri)
    } else {
      pendingVideoUri = uri
    }
  }
}
