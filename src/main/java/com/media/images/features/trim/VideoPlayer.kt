/*
 * Wraps one MediaPlayer that draws on the given surface view. load starts preparation without
 * blocking; once onPrepared sets prepared, the view gets the video size, and play, seekTo and the
 * position start to work, while calls made earlier do nothing. While playing, progressTask reposts
 * itself on the main thread every progressInterval ms to report the position. pause, stop,
 * completion and release remove it.
 */
package com.media.images.features.trim

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.media.images.core.videoplayer.AspectRatioSurfaceView

/**
 * Plays a video on a surface view (MediaPlayer), reporting state and, while playing, the position
 * every progress interval.
 */
class VideoPlayer(private val context: Context, private val surfaceView: AspectRatioSurfaceView) {

    private val mediaPlayer = MediaPlayer()
    private val handler = Handler(Looper.getMainLooper())
    private var playerListener: PlayerListener? = null
    private var progressListener: ProgressListener? = null
    /**
     * The delay between progress reports in ms, set through setProgressListener.
     */
    private var progressInterval = 100L
    private var prepared = false

    private val progressTask = object : Runnable {
        override fun run() {
            // The loop ends itself as soon as the player stops playing, so the reports also end
            // when playback stops from outside.
            if (!isPlaying) return
            progressListener?.onProgress(currentPosition)
            handler.postDelayed(this, progressInterval)
        }
    }

    val isPlaying: Boolean get() = prepared && mediaPlayer.isPlaying

    val currentPosition: Long get() = if (prepared) mediaPlayer.currentPosition.toLong() else 0L

    fun setPlayerListener(listener: PlayerListener) {
        playerListener = listener
    }

    fun setProgressListener(listener: ProgressListener, intervalMs: Long) {
        progressListener = listener
        progressInterval = intervalMs
    }

    fun load(uri: Uri) {
        try {
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.setDisplay(surfaceView.holder)
            mediaPlayer.setOnPreparedListener {
                prepared = true
                // Passes the video's frame size to the view.
                surfaceView.setVideoSize(it.videoWidth, it.videoHeight)
                it.seekTo(0)
            }
            mediaPlayer.setOnCompletionListener {
                handler.removeCallbacks(progressTask)
                playerListener?.onCompletion()
            }
            mediaPlayer.setOnErrorListener { _, what, extra ->
                playerListener?.onError("MediaPlayer error $what/$extra")
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // Exceptions thrown during setup, for example by setDataSource, reach the same onError
            // as player errors.
            playerListener?.onError(e.message ?: e.toString())
        }
    }

    fun play() {
        if (!prepared) return
        mediaPlayer.start()
        playerListener?.onPlay()
        // Reports the position at once, then every progressInterval ms.
        handler.post(progressTask)
    }

    fun pause() {
        if (!isPlaying) return
        mediaPlayer.pause()
        handler.removeCallbacks(progressTask)
        playerListener?.onPause()
    }

    fun toggle() {
        if (isPlaying) pause() else play()
    }

    fun seekTo(position: Long) {
        if (prepared) mediaPlayer.seekTo(position.toInt())
    }

    fun stop() {
        handler.removeCallbacks(progressTask)
        if (prepared) mediaPlayer.stop()
        // Cleared so that play, seekTo and currentPosition are ignored after a stop.
        prepared = false
        playerListener?.onStop()
    }

    fun release() {
        handler.removeCallbacks(progressTask)
        prepared = false
        // The MediaPlayer can't be used after release, so this instance must not be loaded again.
        mediaPlayer.release()
    }
}
