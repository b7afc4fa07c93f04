/*
 * A custom image view that plays a frame sequence from a FrameSourceProvider on a single
 * background executor thread. FrameRunnable loops while idle is false: it chooses the next index
 * from a one-shot step request or the current orientation, fetches that frame's bitmap and delay,
 * and posts the bitmap and a progress callback to the main thread. It then sleeps for the delay
 * scaled by speed. The volatile flags carry requests from UI-thread calls into that loop. On
 * detach the view records whether it was playing and shuts the executor down; on attach it
 * recreates the executor and resumes if needed.
 */
package com.garvelia.gif.feature.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.garvelia.common.OnIndexProgressChangeListener
import com.lorretec.LogUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FramePlayView : AppCompatImageView {
    private val lock = Object()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var playbackTask = FrameRunnable()
    /**
     * Loop condition of FrameRunnable; setting it true ends the loop after the current iteration.
     */
    @Volatile
    private var idle = true
    /**
     * Starts at -1 so that the first nextFrame lands on 0.
     */
    private var frameIndex = -1
    private var parseTimeMs = 0L
    @Volatile
    private var pauseRequested = false
    @Volatile
    private var rewindRequested = false
    @Volatile
    private var advanceRequested = false
    private var resumeOnAttach = false
    /**
     * Divisor applied to each frame delay; setSpeed keeps it between 0.01 and 2.0.
     */
    private var speed = 1.0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true }
    private var executor: ExecutorService? = null

    var sourceProvider: FrameSourceProvider? = null
    var onIndexProgressChangeListener: OnIndexProgressChangeListener? = null

    // 정방향 또는 역방향 - 현재 실행 중 상태
    var currentOrientation = defaultOrientation
        private set

    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private fun init() {
        executor = Executors.newSingleThreadExecutor()
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The condition is true when the executor is null or already shut down, as it is after a
        // detach.
        if (executor?.isShutdown != false) executor = Executors.newSingleThreadExecutor()
        if (resumeOnAttach) {
            resumeOnAttach = false
            startPlayback()
        }
    }

    override fun onDetachedFromWindow() {
        // Read before stopPlayback sets idle, so it records whether playback was running.
        resumeOnAttach = !idle
        stopPlayback()
        executor?.shutdown()
        super.onDetachedFromWindow()
    }

    private fun clearImage() {
        setImageBitmap(null)
    }

    private fun previousFrame() {
        if (!isSourceReady()) return
        val total = getFrameCount()
        // Wraps backwards; with 10 frames, index 0 becomes 9.
        frameIndex = if (frameIndex <= 0) total - 1 else frameIndex - 1
    }

    private fun getFrameCount(): Int = sourceProvider?.getFrameCount() ?: 0

    fun isPlaying(): Boolean = !idle

    fun isSourceReady(): Boolean = sourceProvider?.isReady() == true

    private fun logMessage(message: String) { LogUtils.debug("FramePlayView: $message") }

    /**
     * Steps one frame forward. When idle, this starts the loop, which consumes advanceRequested,
     * shows one frame, and then stops because pauseRequested is set. When playing, the next
     * iteration does the same.
     */
    fun playForward() {
        if (idle) {
            idle = false
            pauseRequested = true
            advanceRequested = true
            executor!!.execute(playbackTask)
        } else {
            pauseRequested = true
            advanceRequested = true
        }
    }

    private fun nextFrame() {
        if (!isSourceReady()) return
        val total = getFrameCount()
        // Wraps forwards; with 10 frames, index 9 becomes 0.
        frameIndex = if (frameIndex >= total - 1) 0 else frameIndex + 1
    }

    fun playBackward() {
        if (idle) {
            idle = false
            pauseRequested = true
            rewindRequested = true
            executor!!.execute(playbackTask)
        } else {
            pauseRequested = true
            rewindRequested = true
        }
    }

    fun startPlayback() {
        idle = false
        executor!!.execute(playbackTask)
    }

    fun restartPlayback() {
        idle = false
        executor!!.execute(playbackTask)
    }

    fun stopPlayback() { idle = true }

    fun toggleOrientation() {
        currentOrientation = if (currentOrientation == defaultOrientation) alternateOrientation else defaultOrientation
    }

    /**
     * One-based, whereas the listener receives the zero-based index.
     */
    fun getCurrentIndex(): Int = frameIndex + 1

    fun setSpeed(newSpeed: Float) {
        speed = when {
            // Non-positive input becomes 0.01 and 3.0 becomes 2.0.
            newSpeed <= 0f -> 0.01f
            newSpeed > 2.0f -> 2.0f
            else -> newSpeed
        }
    }

    fun clearImageAsync() {
        mainHandler.post { clearImage() }
    }

    private inner class FrameRunnable : Runnable {
        override fun run() {
            while (!idle) {
                try {
                    synchronized(lock) {
                        // One-shot step requests take precedence over the playing orientation.
                        if (rewindRequested) {
                            previousFrame()
                            rewindRequested = false
                        } else if (advanceRequested) {
                            nextFrame()
                            advanceRequested = false
                        } else if (currentOrientation == alternateOrientation) {
                            previousFrame()
                        } else {
                            nextFrame()
                        }

                        val startTime = System.nanoTime()
                        val bitmap = sourceProvider?.getBitmap(frameIndex)
                        // Falls back to 100 ms when there is no provider.
                        val frameDelay = sourceProvider?.getDelay(frameIndex) ?: 100

                        if (bitmap != null) {
                            val parseFinishTime = System.nanoTime()
                            parseTimeMs = (parseFinishTime - startTime) / 1000000L
                            logMessage("bitmap parse time : $parseTimeMs delay: $frameDelay")

                            // The view is only updated on the main thread; this thread only
                            // decodes.
                            mainHandler.post { showBitmap(this@FramePlayView, bitmap) }

                            val drawFinishTime = System.nanoTime()
                            val drawTimeMs = (drawFinishTime - parseFinishTime) / 1000000L
                            logMessage("bitmap draw time : $drawTimeMs delay: $frameDelay")

                            onIndexProgressChangeListener?.let { listener ->
                                mainHandler.post { notifyProgress(listener, this@FramePlayView) }
                            }
                            // Example: delay 100, speed 0.5 and a 20 ms fetch give 180 ms; delay
                            // 100, speed 2.0 and a 60 ms fetch give -10, which is raised to 5.
                            var sleepTime = (frameDelay / speed - parseTimeMs).toLong()
                            if (sleepTime < 5L) sleepTime = 5L

                            if (pauseRequested) {
                                // The sleep below still runs, then the loop exits because idle is
                                // now true.
                                stopPlayback()
                                pauseRequested = false
                            }

                            Thread.sleep(sleepTime)
                        } else {
                            // The index has already moved, so the next iteration tries the
                            // following frame without sleeping.
                            logMessage("draw failed : bitmap is null")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            logMessage("Work: stop")
        }

        private fun showBitmap(playView: FramePlayView, bitmap: Bitmap?) {
            playView.setImageBitmap(bitmap)
        }

        private fun notifyProgress(listener: OnIndexProgressChangeListener, playView: FramePlayView) {
            listener.onIndexProgressChanged(playView.frameIndex, playView.getFrameCount())
        }
    }

    companion object {
        /**
         * Values compared against currentOrientation; toggleOrientation switches between the two.
         */
        var defaultOrientation = 0
        var alternateOrientation = 1
    }
}
