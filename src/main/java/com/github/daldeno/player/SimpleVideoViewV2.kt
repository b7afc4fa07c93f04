/*
 * A FrameLayout that plays a video through MediaPlayer onto a child TextureView and sizes that
 * view to fit the video once layout is known. setVideoSource reads metadata, schedules a single
 * fitting pass on the next global layout, and builds and prepares a new player. Readiness reaches
 * OnSimpleVideoViewListener from whichever of the prepared callback and the surface callback
 * happens later. When the playbackParams setter starts playback, a background HandlerThread polls
 * the position every 200 ms and hands it to the main thread. Detaching from the window stops
 * polling and releases the player, so setVideoSource must run again before reuse.
 */
package com.github.daldeno.player

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.lorretec.LogUtils
import com.lorretec.UriUtils
import com.lorretec.media.Resolution
import com.lorretec.media.VideoMetaData2
import com.lorretec.utils.UiUtil
import kotlin.math.min
import unnamed.RunnableDispatcher

class SimpleVideoViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * When true, the video is fitted into a square whose side is the smaller of the view's width
     * and height.
     */
    var squareLayout = false

    /**
     * Fitted texture size in pixels, set by the layout pass that setVideoSource schedules.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    var videoMetaData: VideoMetaData2? = null
        private set

    /**
     * Milliseconds, seeded from metadata and replaced by the player's own duration only when the
     * metadata gave 0 or Long.MAX_VALUE.
     */
    var duration: Long = 0
        private set

    /**
     * Set only by the prepared callback and cleared whenever the player is released or replaced;
     * the playbackParams setter and the surface callback both check it.
     */
    var isPrepared: Boolean = false
        private set

    var mediaPlayer: MediaPlayer? = null
        private set
    /**
     * Created lazily on the first start and torn down on detach, so progress polling runs off the
     * main thread.
     */
    private var progressThread: HandlerThread? = null
    private var progressHandler: Handler? = null

    /**
     * Positions read on the polling thread are posted here so they are delivered on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val textureView: TextureView

    interface OnSimpleVideoViewListener {
        fun onStateChanged()

        fun onError()

        // When video prepared for play, this listener will be triggered, and the value
        // of `getDuration()` will be available after it.
        fun onPrepared()

        fun onCompletion()
    }

    interface OnVideoProgressListener {
        fun onProgressChanged()
    }

    var onSimpleVideoViewListener: OnSimpleVideoViewListener? = null
    var onVideoProgressListener: OnVideoProgressListener? = null

    /**
     * Reading returns null without a player. Writing does nothing when the value is null, there is
     * no player or preparation has not finished; otherwise a paused player is started first and
     * the params are applied after.
     */
    var playbackParams: PlaybackParams?
        get() = mediaPlayer?.playbackParams
        set(value) {
            mediaPlayer?.let {
                if (value != null && isPrepared) {
                    if (!it.isPlaying) {
                        // Toggle playback: the player is resumed and progress updates are restarted
                        val player = mediaPlayer
                        if (player != null && isPrepared) {
                            if (player.isPlaying) {
                                mediaPlayer!!.pause()
                                progressHandler?.removeCallbacks(mProgressRunnable)
                                onSimpleVideoViewListener?.onStateChanged()
                            } else {
                                mediaPlayer!!.setOnSeekCompleteListener(null)
                                mediaPlayer!!.start()
                                mediaPlayer!!.setOnSeekCompleteListener(null)
                                if (progressThread == null) {
                                    progressThread = HandlerThread("SimpleVideoViewProgress").apply { start() }
                                    progressHandler = Handler(progressThread!!.looper)
                                }
                                // Removing before posting keeps a single progress loop even if
                                // playback is started more than once.
                                progressHandler!!.removeCallbacks(mProgressRunnable)
                                progressHandler!!.post(mProgressRunnable)
                                onSimpleVideoViewListener?.onStateChanged()
                            }
                        }
                    }
                    it.playbackParams = value
                }
            }
        }

    /**
     * Returns 0 when there is no player or when MediaPlayer throws because its state does not
     * allow reading the position.
     */
    val currentPosition: Int
        get() {
            return try {
                mediaPlayer?.currentPosition ?: 0
            } catch (e: Exception) {
                0
            }
        }

    init {
        // The TextureView is the only child; the layout pass in setVideoSource later resizes and
        // centres it.
        textureView = TextureView(context)
        addView(textureView)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val currentTextureView = textureView
                if (currentTextureView != null && currentTextureView.isAvailable && mediaPlayer != null) {
                    try {
                        // A new Surface wraps the texture each time it becomes available, so a
                        // recreated texture is bound to the existing player again.
                        mediaPlayer!!.setSurface(Surface(currentTextureView.surfaceTexture))
                        // onPrepared is reported from here when preparation had already completed
                        // by the time the surface became available, else from the prepared callback.
                        if (isPrepared) {
                            onSimpleVideoViewListener?.onPrepared()
                            // For example, metadata giving 0 lets the player's value, say 93000
                            // ms, replace it, while a positive metadata value such as 92950 is
                            // kept.
                            if (duration == 0L || duration == Long.MAX_VALUE)
                                duration = mediaPlayer!!.duration.toLong()
                            LogUtils.log(("Simple videoview duration: $duration"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // Ignored
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // Ignored
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the progress loop and quits the progress thread; a later start creates a new one.
        progressHandler?.removeCallbacks(mProgressRunnable)
        progressThread?.quitSafely()
        progressThread = null
        progressHandler = null
        // Releasing the player here means currentPosition returns 0 and playbackParams writes are
        // ignored until setVideoSource creates a new one.
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
    }

    /**
     * One shared instance, so removeCallbacks cancels exactly the posts made with it.
     */
    private val mProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            processProgress()
        }
    }

    /**
     * Runs on the progress thread. While the player reports playing, it posts the position to the
     * main thread and reschedules itself 200 ms later, about five updates a second; once playback
     * stops or a call throws, it posts nothing and the loop ends until the next start.
     */
    private fun processProgress() {
        mediaPlayer?.let {
            var playing = false
            var pos = 0
            try {
                playing = it.isPlaying
                pos = if (playing) it.currentPosition else 0
            } catch (e: Exception) {
                playing = false
                pos = 0
                e.printStackTrace()
            }
            if (playing) {
                mainHandler.post(RunnableDispatcher(this, pos))
                progressHandler?.postDelayed(mProgressRunnable, 200)
            }
        }
    }

    /**
     * Mirroring applies at once through negative scale, while rotation animates over 250 ms from
     * the current angle; for example, 90 while at 0 turns a quarter turn, and 90 again changes
     * nothing visible.
     */
    fun setRotate(degrees: Int, horizontalFlip: Boolean, verticalFlip: Boolean) {
        val view = textureView ?: return
        view.scaleX = (if (horizontalFlip) -1 else 1).toFloat()
        view.scaleY = (if (verticalFlip) -1 else 1).toFloat()
        val animator = ObjectAnimator.ofFloat(view, "rotation", view.rotation, degrees.toFloat())
        animator.duration = 250
        animator.start()
    }

    /**
     * A null uri leaves everything unchanged. The metadata duration is used until the surface
     * or prepared callback replaces a 0 or Long.MAX_VALUE value.
     */
    fun setVideoSource(context: Context, videoUri: Uri?) {
        if (videoUri == null) {
            return
        }

        val data = UriUtils.getVideoMetaData(context, videoUri)
        videoMetaData = data
        LogUtils.log("initViewMetaInfo videoMetaData: $data")
        this.duration = data.duration

        // Sizing waits for the next global layout so width and height are measured; the listener
        // removes itself on its first call, so it runs once per source.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                val ttView = textureView
                var parentWidth = width
                var parentHeight = height

                // Example: a 1080 by 1920 view becomes a 1080 by 1080 box.
                if (squareLayout) {
                    parentWidth = min(parentWidth, parentHeight)
                    parentHeight = parentWidth
                }

                val info: Resolution = videoMetaData!!.realSize
                // If calculateFitSize returns null, the texture keeps its previous layout params.
                val size = UiUtil.calculateFitSize(info.width, info.height, parentWidth, parentHeight) ?: return

                videoWidth = size[0]
                videoHeight = size[1]
                (ttView.layoutParams as LayoutParams).apply {
                    width = videoWidth
                    height = videoHeight
                    gravity = Gravity.CENTER
                }.also {
                    ttView.layoutParams = it
                }
            }
        })

        // Preparation is asynchronous, and isPrepared turns true only in its callback. Failures
        // from setDataSource or prepareAsync, and errors the player reports later, reach the
        // listener's onError, leaving isPrepared false.
        mediaPlayer?.release()
        // The old player is released before a new one is created, and isPrepared is cleared so the
        // setter and the surface callback wait for the new preparation.
        isPrepared = false
        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener {
                onSimpleVideoViewListener?.onCompletion()
            }
            setOnErrorListener { _, _, _ ->
                onSimpleVideoViewListener?.onError()
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }
            setOnPreparedListener {
                isPrepared = true
                if (textureView.isAvailable) {
                    onSimpleVideoViewListener?.onPrepared()
                    if (this@SimpleVideoViewV2.duration == 0L || this@SimpleVideoViewV2.duration == Long.MAX_VALUE)
                        this@SimpleVideoViewV2.duration = it.duration.toLong()
                }
            }
            // If the texture is not ready yet, the surface callback attaches it later.
            if (textureView.isAvailable) {
                setSurface(Surface(textureView.surfaceTexture))
            }

            try {
                setDataSource(context, videoUri)
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                onSimpleVideoViewListener?.onError()
            }
        }
    }
}
