/*
 * Drives a trim preview: a MediaPlayer renders into a TextureView, a range seek bar picks a start,
 * an end and a play position, and a play button toggles playback inside that range. init wires the
 * listener classes and starts asynchronous preparation. Until VideoPreparedListener sets
 * isPrepared, the playback methods do nothing. Moving a handle pauses, seeks and sets
 * isSeekPending, so the next play seeks first and starts only when the seek completes. While
 * playing, a background loop posts progress to the UI thread every 50 ms and stops playback at the
 * right handle.
 */
package com.garvelia.gif.feature.trim

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.lorretec.LogUtils
import com.lorretec.media.VideoMetaData2
import com.github.daldeno.widget.VideoRangeSeekBar
import com.google.android.material.button.MaterialButton
import com.garvelia.R
import com.garvelia.gif.feature.VideoToGifActivity
import com.garvelia.gif.utils.FormatUtils
import unnamed.ApiCompat
import unnamed.VideoToGifLambda
import java.util.Locale

class TrimVideoHelper(
    val activity: VideoToGifActivity,
    private val uri: Uri,
    private val playButton: MaterialButton,
    val videoContainer: FrameLayout,
    val textureView: TextureView,
    val rangeSeekBar: VideoRangeSeekBar
) {

    var videoMetaData: VideoMetaData2? = null
    private var isReady: Boolean = false
    /**
     * Shared with SurfaceCallback, which creates it from the texture, hands it to the player, and
     * releases and clears it when the texture is destroyed.
     */
    var surface: Surface? = null
    var mediaPlayer: MediaPlayer? = null
    var isPrepared: Boolean = false
    /**
     * Starts with the value from applyVideoInfo and is replaced by the player's duration when that
     * is positive. Every progress fraction is multiplied by it.
     */
    var durationMs = 0L
    /**
     * True when the play position moved while paused, so the next togglePlayback seeks first and
     * starts in the seek-complete callback instead of starting at once.
     */
    private var isSeekPending = false
    /**
     * Non-null only while a progress loop runs. It is read and written under syncLock so
     * startPlayback and the loop's exit can't leave two loops or none.
     */
    private var progressThread: Thread? = null
    /**
     * Range bounds in ms, written only by updateLeftLabels and updateRightLabels and read by the
     * checks in updateLeftBound and updateRightBound.
     */
    private var leftBoundMs = 0L
    private var rightBoundMs = 0L
    private val syncLock = Any()
    /**
     * When null, updateLeftLabels and updateRightLabels skip the label and view-model updates and
     * change only the bound fields.
     */
    var hostCallback: OnTrimRangeChangeListener? = null

    var errorListener: VideoToGifLambda? = null
    val metaInfoList: ArrayList<View> = ArrayList()

    val videoRangeSeekBarListener = object : VideoRangeSeekBar.VideoRangeSeekBarListener {
        // Runs as the right handle moves: it pauses, clears any seek-complete listener so this
        // seek doesn't start playback, seeks to the handle and marks a seek pending. Example: with
        // durationMs 10000, playPos 0.8 seeks to 8000 ms.
        override fun onEndProgressChanged(playPos: Float) {
            if (mediaPlayer == null || !isPrepared) {
                // nothing
            } else {
                try {
                    pauseIfPlaying()
                    // 快速 seek 表示用户拖动滑块，此时距离 seek 不至于太精确
                    mediaPlayer!!.setOnSeekCompleteListener(null)
                    seekToPosition(position = (durationMs * playPos).toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 但需标记 pending
                isSeekPending = true
                rangeSeekBar.setPlayProgress(playPos)
                updateTimeLabel(playPos)
                updateRightLabels()
            }

        }

        // Same steps as onEndProgressChanged, but refreshes the left-side labels.
        override fun onStartProgressChanged(playPos: Float) {
            // 快速 seek 表示用户拖动滑块，此时距离 seek 不至于太精确
            if (mediaPlayer == null || !isPrepared) {
                // nothing
            } else {
                try {
                    pauseIfPlaying()
                    mediaPlayer!!.setOnSeekCompleteListener(null)
                    seekToPosition(position = (durationMs * playPos).toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isSeekPending = true
                rangeSeekBar.setPlayProgress(playPos)
                updateTimeLabel(playPos)
                updateLeftLabels()
            }
        }

        // Clamps the seek bar's own play progress into the selected range and uses that value, not
        // playPos. Example: left 0.2, right 0.6 and play 0.7 becomes 0.6.
        override fun onProgressChanged(playPos: Float) {
            // 快速 seek 表示用户抬手，此时距离 seek 肯定是精确的
            // 将播放位置限制在左右滑块之间
            if (rangeSeekBar.mPlayProgress < rangeSeekBar.mLeftProgress) {
                rangeSeekBar.mPlayProgress = rangeSeekBar.mLeftProgress
            } else if (rangeSeekBar.mPlayProgress > rangeSeekBar.mRightProgress) {
                rangeSeekBar.mPlayProgress = rangeSeekBar.mRightProgress
            }

            if (mediaPlayer == null || !isPrepared) {
                // nothing
            } else {
                // A playing player is paused without marking a seek pending, so the next play
                // starts wherever this seek lands. A paused one is marked, so the next play seeks
                // again before it starts.
                if (mediaPlayer!!.isPlaying) {
                    pausePlayback()
                } else {
                    // 标记 pending
                    isSeekPending = true
                }
                seekToPosition(position = (durationMs * rangeSeekBar.mPlayProgress).toInt())
                updateTimeLabel(rangeSeekBar.mPlayProgress)
            }
        }
    }

    /**
     * Prepares the player on the video: the texture view shows it, the play button toggles it,
     * the seek bar moves the range and the play position, and the view is fitted to the video.
     */
    fun init() {
        // The listeners are set before the player exists, so the callbacks check mediaPlayer or
        // isPrepared before using it.
        rangeSeekBar.setOnVideoRangeSeekBarListener(videoRangeSeekBarListener)
        playButton.setOnClickListener(PlayClickListener(this))
        textureView.surfaceTextureListener = SurfaceCallback(this)
        videoContainer.viewTreeObserver.addOnGlobalLayoutListener(ViewMetaInfoListener(this))
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener(VideoPreparedListener(this@TrimVideoHelper))
            setOnCompletionListener(VideoCompletionListener(this@TrimVideoHelper))
            // If setDataSource or prepareAsync throws, the error is only logged, isPrepared stays
            // false and the controls do nothing.
            try {
                setDataSource(activity, uri)
                prepareAsync()
            } catch (e: Exception) {
                LogUtils.error("TrimVideoHelper init failed: ${e.message}")
            }
        }
    }

    /** Takes the video's size and duration for the fitting and the range. */
    fun applyVideoInfo(info: VideoMetaData2) {
        // Lets the range math work before preparation. requestLayout triggers the global layout
        // listener that sizes the texture view.
        videoMetaData = info
        durationMs = info.duration
        rangeSeekBar.duration = info.duration
        videoContainer.requestLayout()
    }

    private fun pauseIfPlaying() {
        if (mediaPlayer == null || !isPrepared) {
        } else if (mediaPlayer!!.isPlaying) {
            pausePlayback()
        }
    }

    /**
     * Installed only by togglePlayback when a seek is pending, so playback starts once that seek
     * lands.
     */
    private val mediaPlayerSeekCompleteListener = object : MediaPlayer.OnSeekCompleteListener {
        override fun onSeekComplete(player: MediaPlayer) {
            startPlayback()
        }
    }

    private fun startPlayback() {
        mediaPlayer!!.start()
        playButton.setIconResource(R.drawable.ic_baseline_pause_24)
        // Removed so later seeks, such as a handle drag or resetToStart, don't restart playback.
        mediaPlayer!!.setOnSeekCompleteListener(null)

        // 开始进度线程
        synchronized(syncLock) {
            // A loop that is still running is reused. The loop clears progressThread itself when
            // it sees the player stopped.
            if (null == progressThread) {
                progressThread = Thread(progressRunnable)
                progressThread?.start()
            }
        }

        LogUtils.debug("TrimVideoHelper Play SeekComplete: ${System.currentTimeMillis()}")
        // 马上将滑块移动过去
        val progress = mediaPlayer!!.currentPosition * 1f / durationMs
        if (progress != rangeSeekBar.playProgress) {
            rangeSeekBar.playProgress = progress
        }
    }

    /**
     * Called on completion and when the progress loop passes the right bound. It puts the icon and
     * the play marker back at the left handle and seeks there.
     */
    fun resetToStart() {
        // 每次播放完都需要回来
        // 播放结束，还原起始状态
        playButton.setIconResource(R.drawable.ic_baseline_play_arrow_24)

        rangeSeekBar.playProgress = rangeSeekBar.leftProgress
        try {
            val mediaPosition = (rangeSeekBar.leftProgress * durationMs).toInt()
            seekToPosition(mediaPosition)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun togglePlayback() {
        if (mediaPlayer == null || !isPrepared) {
            // nothing
        } else if (mediaPlayer!!.isPlaying) {
            //  暂停播放
            pausePlayback()

        } else {
            LogUtils.debug("TrimVideoHelper Play start: ${System.currentTimeMillis()}")

            if (isSeekPending) {
                // 有 seek 事件需要处理
                // 如果当前已经播放完了，则从起点位置开始播放
                mediaPlayer!!.setOnSeekCompleteListener(mediaPlayerSeekCompleteListener)
                // Restarts from the left handle when less than 1 ms remains before the right
                // handle. Example: durationMs 10000, right 0.5 and play 0.49995 give 0.5 ms, so
                // the seek goes to the left handle.
                if ((rangeSeekBar.rightProgress - rangeSeekBar.playProgress) * durationMs < 1) {
                    // 播放位置距离结束点太近
                    seekToPosition(position = (rangeSeekBar.leftProgress * durationMs).toInt())
                } else {
                    seekToPosition((rangeSeekBar.playProgress * durationMs).toInt())
                }
                isSeekPending = false
            } else {
                // 无 seek 事件需要处理
                mediaPlayer!!.setOnSeekCompleteListener(null)
                // Nothing moved since the last pause, so playback starts from the current position
                // without a seek.
                startPlayback()
            }
        }
    }

    /**
     * 指定播放位置。该方法内部需增加保护条件，保证播放位置合法
     */
    fun seekToPosition(position: Int) {
        if (mediaPlayer == null) {
            return
        }

        // Clamps into 0..durationMs. Example: with durationMs 10000, -20 becomes 0 and 12000
        // becomes 10000.
        var mediaTimeMs = position
        if (mediaTimeMs < 0) {
            mediaTimeMs = 0
        }

        if (mediaTimeMs > durationMs) {
            mediaTimeMs = durationMs.toInt()
        }

        // On API 26 and up the seek goes through ApiCompat.seekToExact; older versions use
        // MediaPlayer.seekTo with the Int position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.seekToExact(mediaPlayer!!, mediaTimeMs.toLong())
        } else {
            mediaPlayer!!.seekTo(mediaTimeMs)
        }
    }

    fun pausePlayback() {
        // Needs a non-null player; every caller checks mediaPlayer or isPlaying first.
        mediaPlayer!!.pause()
        playButton.setIconResource(R.drawable.ic_baseline_play_arrow_24)
    }

    /**
     * Writes the time at playProgress into the play button's text, truncated to tenths, with hours
     * only when nonzero, and shrinks everything from the dot on to 0.8 size. Example: 0.5 of
     * 125400 ms is 62700 ms, which gives minutes 1, seconds 2, tenths 7 and the text 01:02.7.
     * 3725000 ms gives 01:02:05.0.
     */
    fun updateTimeLabel(playProgress: Float) {
        val timeMs = (playProgress * durationMs).toLong()

        val seconds = timeMs / 1000L
        val millis = timeMs % 1000L
        val firstNum = millis / 100
        val behindNum = seconds % 60
        val minutes = seconds / 60 % 60
        val hours = seconds / 3600
        val text = if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d.%d", hours, minutes, behindNum, firstNum)
        } else {
            String.format(Locale.US, "%02d:%02d.%d", minutes, behindNum, firstNum)
        }

        val dotIndex = text.indexOf('.')
        val ssb = SpannableString(text)
        if (dotIndex != -1) {
            val sizeSpan = RelativeSizeSpan(0.8f) //0.8f 新字体为原来的0.8倍
            ssb.setSpan(sizeSpan, dotIndex, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        playButton.text = ssb
    }

    fun updateLeftLabels() {
        // Exactly 0 at the left edge, otherwise the fraction times durationMs, truncated. Example:
        // 0.25 of 10000 gives 2500.
        val leftTime = if (rangeSeekBar.leftProgress == 0f) {
            leftBoundMs = 0L
            0L
        } else {
            leftBoundMs = (rangeSeekBar.leftProgress * durationMs).toLong()
            leftBoundMs
        }

        if (hostCallback != null) {
            val startTimeView = activity.trimBinding.tvStartTime
            startTimeView.text = formatDurationSpan(leftTime)
            val model = activity.viewModel
            // Keeps the view model's current durationLimit and stores only the new start position.
            val rightTime = activity.viewModel.durationLimitState.value
            model._startPosition.value = leftTime
            model._durationLimit.value = rightTime
        }
        // Uses the rightBoundMs from the last updateRightLabels call. In onPrepared this method
        // runs first, and updateRightLabels then rewrites the duration label.
        val leftDlt = rightBoundMs - leftBoundMs
        if (hostCallback != null) {
            val durationView = activity.trimBinding.tvDuration
            val durationText = FormatUtils.formatSeconds(leftDlt) + " s"
            val durationSpan = SpannableString(durationText)
            durationSpan.setSpan(
                RelativeSizeSpan(0.85f),
                durationText.length - 2,
                durationText.length - 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            durationView.text = durationSpan
        }
    }

    fun updateRightLabels() {
        // The right edge maps to durationMs exactly, not to 1f times durationMs in Float, which
        // can't hold every large millisecond value.
        val rightTime = if (rangeSeekBar.rightProgress == 1f) {
            rightBoundMs = durationMs
            durationMs
        } else {
            rightBoundMs = (rangeSeekBar.rightProgress * durationMs).toLong()
            rightBoundMs
        }

        if (hostCallback != null) {
            val endTimeView = activity.trimBinding.tvEndTime
            endTimeView.text = formatDurationSpan(rightTime)
            val model = activity.viewModel
            // Mirror of updateLeftLabels: it keeps the stored start position and writes the new
            // end time as durationLimit.
            val leftTime = activity.viewModel.startPositionState.value
            model._startPosition.value = leftTime
            model._durationLimit.value = rightTime
        }
        val rightDlt = rightBoundMs - leftBoundMs
        if (hostCallback != null) {
            val durationView = activity.trimBinding.tvDuration
            val durationText = FormatUtils.formatSeconds(rightDlt) + " s"
            val durationSpan = SpannableString(durationText)
            durationSpan.setSpan(
                RelativeSizeSpan(0.85f),
                durationText.length - 2,
                durationText.length - 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            durationView.text = durationSpan
        }
    }

    fun updateLeftBound(leftTime: Long): Boolean {
        // Accepts only 0 <= leftTime < rightBoundMs; otherwise it returns false without changes.
        // Example: with durationMs 10000 and rightBoundMs 6000, 2000 sets left progress 0.2 and
        // moves the play marker there, while 6000 is rejected.
        if (leftTime < rightBoundMs && leftTime >= 0) {
            rangeSeekBar.leftProgress = leftTime * 1f / durationMs
            updateLeftLabels()
            isSeekPending = true
            rangeSeekBar.playProgress = rangeSeekBar.leftProgress
            seekToPosition(position = (rangeSeekBar.leftProgress * durationMs).toInt())
            updateTimeLabel(rangeSeekBar.leftProgress)
            return true
        }
        return false
    }

    fun updateRightBound(rightTime: Long): Boolean {
        // Accepts leftBoundMs < rightTime <= durationMs. The play marker moves to the right bound,
        // so the next play finds less than 1 ms left and restarts from the left handle.
        if (rightTime > leftBoundMs && rightTime <= durationMs) {
            rangeSeekBar.rightProgress = rightTime * 1f / durationMs
            updateRightLabels()
            isSeekPending = true
            rangeSeekBar.playProgress = rangeSeekBar.rightProgress
            seekToPosition(position = (rangeSeekBar.rightProgress * durationMs).toInt())
            updateTimeLabel(rangeSeekBar.rightProgress)
            return true
        }
        return false
    }


    /**
     * 视频播放进度线程
     */
    private val progressRunnable = object : Runnable {
        // Polls every 50 ms on its own thread while the player reports playing. The isPlaying
        // check and the progressThread reset run under syncLock, so startPlayback can tell whether
        // a loop is alive.
        override fun run() {
            while (true) {
                var isOk = false
                synchronized(syncLock) {
                    try {
                        isOk = mediaPlayer?.isPlaying ?: false
                    } catch (ex: Exception) {
                    }
                }

                // Exits on the first tick the player isn't playing and clears progressThread, so
                // the next startPlayback starts a fresh loop.
                if (!isOk) {
                    synchronized(syncLock) {
                        progressThread = null
                    }
                    break
                }

                // View and player work is posted to the UI thread. The playing check is repeated
                // there because the player may have paused in the meantime.
                activity.runOnUiThread {
                    @Suppress("DEPRECATION") val rangeSeekBar =
                        this@TrimVideoHelper.rangeSeekBar
                    if (mediaPlayer?.isPlaying == true) {
                        //播放到当前区域结束，回到起始位置，暂停播放
                        val rangeStart = rangeSeekBar.leftProgress * 1f
                        val leftTime = rangeStart * durationMs
                        val rightTime = rangeSeekBar.rightProgress * durationMs
                        val p =
                            (mediaPlayer!!.currentPosition * 1f) / durationMs

                        if (p != rangeSeekBar.playProgress) {
                            rangeSeekBar.playProgress = p
                        }

                        // 播放时间标签更新
                        updateTimeLabel(p)
                        // Stops at the right handle. Example: durationMs 8000 and right progress
                        // 0.75 give rightTime 6000, so from 6000 ms on playback pauses and returns
                        // to the left handle.
                        if (mediaPlayer!!.currentPosition >= rightTime) {
                            try {
                                pausePlayback()
                                resetToStart()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }

                try {
                    Thread.sleep(50)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    interface OnTrimRangeChangeListener

    companion object {
        /**
         * Shrinks the last character of the formatted duration to 0.85 size for the start and end
         * labels.
         */
        private fun formatDurationSpan(durationMs: Long): SpannableString {
            val durationText = FormatUtils.formatDuration(durationMs)
            val spanText = SpannableString(durationText)
            spanText.setSpan(
                RelativeSizeSpan(0.85f),
                durationText.length - 1,
                spanText.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spanText
        }
    }
}
