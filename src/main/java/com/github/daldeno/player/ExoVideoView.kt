/*
 * Plays a video through a Media3 ExoPlayer shown in a PlayerView, with its own play button, seek
 * bar and time text in place of the built-in controller. The player is built once in init and
 * released on detach, so setVideoUri and the other controls act on it only in between. A player
 * listener reports the first ready state of each item as prepared, reports each end as completion
 * and passes error messages on. While attached, a 500 ms main-thread ticker runs, and seek bar
 * drags map the thumb's fraction of max onto the duration.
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
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.github.daldeno.R
import com.github.daldeno.databinding.LayoutExoVideoViewBinding
import unnamed.VideoViewClickListener

@OptIn(UnstableApi::class)
class ExoVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    const val IDLE_STATE = 0
  }

  /**
   * Assigned in init from a layout inflated without attaching and then added with addView.
   */
  private val binding: LayoutExoVideoViewBinding

  private var player: ExoPlayer? = null

  private var isSeeking = false

  private var onPreparedListener: (() -> Unit)? = null
  private var onCompletionListener: (() -> Unit)? = null
  /**
   * Receives the error's message, or an empty string when it has none.
   */
  private var onErrorListener: ((String) -> Unit)? = null

  // ✅ 控制面板显示与高度
  private var showControlPanel = true
  private var controlBarHeight = resources.getDimensionPixelSize(R.dimen.dp_256)

  private var currentVolume: Float = 1.0f
    set(value) {
      // Stores up to 4 but passes the player at most 1, ExoPlayer's full volume: 2.5 is stored as
      // 2.5 and the player gets 1.0.
      field = value.coerceIn(0.0f, 4.0f) // Max volume 4x
      player?.volume = if (field > 1.0f) 1.0f else field
    }

  fun setVolume(volume: Float) {
    currentVolume = volume
  }

  private var currentSpeed: Float = 1.0f
    set(value) {
      field = value.coerceIn(0.25f, 4.0f)
      // Clamped to 0.25–4 and applied at once; after detach there is no player, so the value is
      // only stored.
      player?.setPlaybackSpeed(field)
    }

  fun setPlaybackSpeed(speed: Float) {
    currentSpeed = speed
  }

  private val handler = Handler(Looper.getMainLooper())

  /**
   * Posted on attach and removed on detach; it skips updates while paused or dragging.
   */
  private val progressUpdater = object : Runnable {
    override fun run() {
      if (isPlaying() && !isSeeking) {
        updateProgress()
      }
      handler.postDelayed(this, 500)
    }
  }

  /**
   * Reset by setVideoUri so each new item reports prepared once.
   */
  private var isPrepared = false

  private val playerListener = object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
      when (playbackState) {
        // STATE_READY returns after buffering and seeks, so the flag limits the callback to the
        // first ready state per item.
        Player.STATE_READY -> if (!isPrepared) {
          isPrepared = true
          onPreparedListener?.invoke()
        }
        // Fires on every end of playback, including after a replay from togglePlayPause.
        Player.STATE_ENDED -> onCompletionListener?.invoke()
      }
    }

    override fun onPlayerError(error: PlaybackException) {
      onErrorListener?.invoke(error.message ?: "")
    }
  }

  init {
    // Inflated with attachToRoot false and then added, so the binding is bound to the root view
    // itself.
    val view = LayoutInflater.from(context).inflate(R.layout.layout_exo_video_view, this, false)
    addView(view)
    binding = LayoutExoVideoViewBinding.bind(view)

    val overlayLayout = binding.overlayLayout

    // 读取自定义属性
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.sixthAttrIds, defStyleAttr, 0)
    // Same attribute handling as DoubleTrackVideoView: the panel is shown by default, the height
    // falls back to the dimen value, and the array is always recycled.
    try {
      showControlPanel = typedArray.getBoolean(R.styleable.sixthAttrIds_showControlPanel, true)
      controlBarHeight = typedArray.getDimensionPixelSize(
        R.styleable.sixthAttrIds_controlBarHeight, controlBarHeight
      )
    } finally {
      typedArray.recycle()
    }

    overlayLayout.minimumHeight = controlBarHeight

    // Runs in init, so setVideoUri finds a player until the view is detached.
    setupPlayer()

    binding.playPauseButton.setOnClickListener(VideoViewClickListener(this, 0))
    overlayLayout.setOnClickListener(VideoViewClickListener(this, 1))

    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isSeeking = false
        val p = player ?: return
        // Guards a zero max and an unknown duration, then scales in Long milliseconds: progress 25
        // of max 100 on 180,000 ms seeks to 45,000.
        if (seekBar != null && seekBar.max > 0 && p.duration != C.TIME_UNSET) {
          p.seekTo(p.duration * seekBar.progress / seekBar.max)
        }
      }
    })

    binding.controlsLayout.visibility = if (!showControlPanel) GONE else VISIBLE
  }

  private fun setupPlayer() {
    val volumeProcessor = VolumeAudioProcessor()
    val audioProcessors = arrayOf<AudioProcessor>(volumeProcessor)

    val renderersFactory = object : DefaultRenderersFactory(context) {}

    val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
      .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()

    val trackSelector = DefaultTrackSelector(context)
    // Allows audio adaptation across MIME types and with gaps, and turns audio offload off.
    trackSelector.setParameters(
      trackSelector.buildUponParameters().setAllowAudioMixedMimeTypeAdaptiveness(true)
        .setAllowAudioNonSeamlessAdaptiveness(true).setAudioOffloadPreferences(
          TrackSelectionParameters.AudioOffloadPreferences.Builder()
            .setAudioOffloadMode(TrackSelectionParameters.AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_DISABLED)
            .build()
        )
    )

    player = ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).build()

    // true makes the player handle audio focus with these attributes.
    player?.setAudioAttributes(audioAttributes, true)

    // The built-in controller is off; this view's own controls drive the player.
    binding.playerView.apply {
      player = this@ExoVideoView.player
      useController = false
    }

    player?.addListener(playerListener)
  }

  /**
   * Replaces the current item and prepares it; playback starts only once play sets playWhenReady.
   * After detach the player is null and nothing happens.
   */
  fun setVideoUri(uri: Uri) {
    val mediaItem = MediaItem.fromUri(uri)
    isPrepared = false
    player?.setMediaItem(mediaItem)
    player?.prepare()
  }

  fun setVideoPath(path: String) {
    setVideoUri(Uri.parse(path))
  }

  /**
   * At STATE_ENDED, setting playWhenReady alone does not replay, so the position goes back to 0
   * first.
   */
  fun togglePlayPause() {
    if (isPlaying()) {
      pause()
    } else {
      if (player?.playbackState == Player.STATE_ENDED) {
        resetPosition()
      }
      play()
    }
  }

  /**
   * false without a player; ExoPlayer reports true only while it is ready, playWhenReady is set
   * and nothing suppresses playback.
   */
  fun isPlaying(): Boolean = player?.isPlaying ?: false

  /**
   * Only requests playback; it begins once enough is buffered.
   */
  fun play() {
    player?.playWhenReady = true
  }

  fun pause() {
    player?.playWhenReady = false
  }

  fun resetPosition() {
    player?.seekTo(0)
    // Resets the time text along with the seek.
    binding.currentTimeText.text = "%02d:%02d".format(0L, 0L)
  }

  fun updateProgress() {
    player?.currentPosition
  }

  /**
   * Returns 0 once the player is released or before one exists.
   */
  fun getCurrentPosition(): Long = player?.currentPosition ?: 0

  fun getDuration(): Long = 0

  fun getPlaybackSpeed(): Float = currentSpeed

  fun getVolume(): Float = currentVolume

  /**
   * Each attach posts the ticker once; detach removes it.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    handler.post(progressUpdater)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Releases the player's decoders, threads and audio focus.
    handler.removeCallbacks(progressUpdater)
    player?.release()
    player = null
  }

  /**
   * Muting leaves currentVolume alone, so unmuting restores it: with 0.6 stored, mute gives 0 and
   * unmute gives 0.6 again.
   */
  fun setMute(isMute: Boolean) {
    if (isMute) player?.volume = 0f
    else setVolume(currentVolume)
  }

  fun setOnCompletionListener(listener: () -> Unit) {
    onCompletionListener = listener
  }

  fun setOnErrorListener(listener: (String) -> Unit) {
    onErrorListener = listener
  }

  fun setOnPreparedListener(listener: () -> Unit) {
    onPreparedListener = listener
  }

  fun setShowControlPanel(show: Boolean) {
    showControlPanel = show
    binding.controlsLayout.visibility = if (showControlPanel) VISIBLE else GONE
  }
}
