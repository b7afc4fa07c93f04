/*
 * Plays one audio Uri taken from the "uri" intent extra, with optional "start_time" and "end_time"
 * trim bounds. onCreate queries the file's name and size, prepares a MediaPlayer asynchronously
 * and, once prepared, either seeks and lets the seek-complete listener start playback, or starts
 * it directly. startPlayback spins up a HandlerThread whose handler forwards message 1 to
 * progressRunnable on the UI thread, which refreshes the seek bar and time text every 200 ms and
 * stops at the end trim; pausePlayback quits that thread. onPause writes position and playing flag
 * to the view model, and the prepared listener reads view-model state to decide where and whether
 * to resume.
 */
package com.github.daldeno.preview

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.lorretec.FormatX
import com.lorretec.LogUtils
import com.lorretec.media.MediaInfo
import com.lorretec.media.query.UriQueryManager
import com.lorretec.utils.TimeUtils
import com.github.daldeno.R
import com.github.daldeno.databinding.ActivityAndAudioPreviewPlayerBinding

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

import unnamed.ApiCompat
import unnamed.PlatformHelper

class AudioPreviewDialogActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAndAudioPreviewPlayerBinding

    private var mediaInfo: MediaInfo? = null
    private var uri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    private var handlerThread: HandlerThread? = null
    private var timeHandler: PreviewTimeHandler? = null

    /**
     * Track length in milliseconds from MediaPlayer.duration; it stays 0 until the player is
     * prepared.
     */
    private var duration = 0

    /**
     * Trim bounds from the intent, compared with player positions in milliseconds; trimming only
     * applies when endTime is greater than startTime.
     */
    private var startTime = 0L
    private var endTime = 0L

    private val viewModel by viewModels<AudioPreviewDialogViewModel>()

    /**
     * Wall-clock time of the last drag seek that was applied; drag events within seekThrottleMs of
     * it are dropped.
     */
    private var lastSeekTime = 0L
    private val seekThrottleMs = 100L

    /**
     * Runs on the HandlerThread looper and holds the activity weakly, so a pending delayed message
     * does not keep a destroyed activity alive; it only forwards message 1 to the UI thread.
     */
    private class PreviewTimeHandler(
        looper: Looper,
        private val activityRef: WeakReference<AudioPreviewDialogActivity>
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            if (msg.what == 1) {
                activity.runOnUiThread(activity.progressRunnable)
            }
        }
    }

    /**
     * Each run reschedules itself through timeHandler, forming a 200 ms polling loop that ends
     * when playback stops or passes the end trim.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return

            if (player.isPlaying) {
                val pos = player.currentPosition
                val dur = duration
                if (dur > 0) {
                    // Percent of the track: position 30000 ms of 120000 ms gives 25, the same 0 to
                    // 100 scale the seek listener converts back to milliseconds.
                    val progress = (pos / dur.toFloat() * 100f).toInt()
                    binding.seekBar.progress = progress

                    val currentText =
                        String.format(
                            Locale.getDefault(),
                            "%s/%s",
                            TimeUtils.formatDuration(pos.toLong()),
                            TimeUtils.formatDuration(duration.toLong())
                        )
                    binding.timeText.text = currentText

                    // 如果设置了结束裁剪位置，播放到结束位置就定位回开始位置并暂停。
                    if (endTime > startTime && pos.toLong() > endTime) {
                        // Pausing first quits the timer thread, so the return below ends the loop
                        // and the player waits at startTime until play is pressed.
                        pausePlayback()
                        seekPlayback(startTime)
                        return
                    }
                    timeHandler?.sendEmptyMessageDelayed(1, 200)
                }
            } else {
                // 不再播放时退出计时线程。
                handlerThread?.let {
                    it.quit()
                    handlerThread = null
                    timeHandler = null
                }
            }
        }
    }

    /**
     * One-shot: it unregisters itself so later seekbar seeks do not restart playback. It starts
     * playback unless a saved paused state is being restored.
     */
    private val seekCompleteListener = MediaPlayer.OnSeekCompleteListener { mp ->
        if (isFinishing) {
            return@OnSeekCompleteListener
        }
        mp.setOnSeekCompleteListener(null)
        // A currentIndexState below 0 means no saved state, which is the trim-start path, so
        // playback starts; otherwise it follows the saved playing flag.
        if (viewModel.currentIndexState.value < 0 || viewModel.isPlayingState.value) startPlayback()
    }

    /**
     * Stops the player and the progress loop together; with timeHandler set to null, the delayed
     * post in progressRunnable does nothing.
     */
    private fun pausePlayback() {
        val player = mediaPlayer ?: return
        player.pause()
        handlerThread?.let {
            it.quit()
            handlerThread = null
            timeHandler = null
        }
        updatePlayButton()
    }

    /**
     * Position is in milliseconds; below API 26 it is narrowed to Int for MediaPlayer.seekTo. Play
     * state is left unchanged and only the button is refreshed.
     */
    private fun seekPlayback(position: Long) {
        val player = mediaPlayer ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.seekToExact(player, position)
        } else {
            player.seekTo(position.toInt())
        }
        updatePlayButton()
    }

    /**
     * Each call creates a fresh HandlerThread and kicks off the progress loop with an immediate
     * message 1; pausePlayback is what tears that thread down.
     */
    private fun startPlayback() {
        val player = mediaPlayer ?: return
        player.start()

        handlerThread = HandlerThread("player").also {
            it.start()
            timeHandler = PreviewTimeHandler(it.looper, WeakReference(this))
        }
        timeHandler?.sendEmptyMessage(1)
        updatePlayButton()
    }

    private fun updatePlayButton() {
        mediaPlayer?.let {
            val isPlaying = it.isPlaying
            binding.playButton.setImageResource(
                if (isPlaying)
                    R.drawable.ic_preview_player_pause
                else
                    R.drawable.ic_preview_player_play)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAndAudioPreviewPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras leave uri null and both trim bounds at 0, which disables trimming.
        intent?.let {
            uri = it.getParcelableExtra("uri")
            startTime = it.getLongExtra("start_time", 0)
            endTime = it.getLongExtra("end_time", 0)
        }
        val u = uri
        if (u == null) {
            Toast.makeText(this, com.github.daldeno.R.string.audio_preview_file_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // 查询音频信息。
        mediaInfo = UriQueryManager.queryMediaInfo(this, u, "audio/*", false)
        val info = mediaInfo

        // A failed query, or a reported size of zero or less, is treated as unreadable and closes
        // the screen.
        if (info == null || info.size <= 0) {
            LogUtils.error("UriUtils.getUriInfo failed: $info")
            Toast.makeText(this, com.github.daldeno.R.string.audio_preview_file_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.loadingLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
        binding.nameText.text = mediaInfo?.displayName

        mediaPlayer = MediaPlayer()
        mediaPlayer?.let { player ->
            try {
                player.setDataSource(this, u)
                player.prepareAsync()

                player.setOnPreparedListener { mp ->
                    if (isFinishing) return@setOnPreparedListener

                    duration = mp.duration

                    val ext = try {
                        val displayName = mediaInfo?.displayName ?: ""
                        // Takes the text after the last dot: "song.mp3" gives "mp3"; a name with
                        // no dot gives lastIndexOf -1, so the whole name is used.
                        displayName.substring(displayName.lastIndexOf(".") + 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val playerInfoText = String.format(
                        Locale.getDefault(),
                        "%s  %s",
                        FormatX.formatSize(mediaInfo?.size ?: 0L),
                        ext
                    )
                    binding.infoText.text = playerInfoText

                    binding.loadingLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE

                    // 根据页面状态等变化进行播放、定位。
                    val savedIndex = viewModel.currentIndexState.value
                    // A non-negative saved position means state is being restored. Positions
                    // strictly between 0 and duration are seeked to, and the seek-complete
                    // listener resumes. A position of 0 or one out of range skips the seek and
                    // restarts only if the saved flag says playing.
                    if (savedIndex >= 0) {
                        if (savedIndex > 0 && savedIndex < duration) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mp.setOnSeekCompleteListener(seekCompleteListener)
                                PlatformHelper.seekTo(mp, savedIndex.toLong())
                            } else {
                                mp.setOnSeekCompleteListener(seekCompleteListener)
                                mp.seekTo(savedIndex)
                            }
                        } else {
                            if (viewModel.isPlayingState.value) startPlayback()
                        }
                        return@setOnPreparedListener
                    }
                    // 默认 seek 到开始裁剪位置，或直接开始播放。
                    if (endTime > startTime && startTime > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mp.setOnSeekCompleteListener(seekCompleteListener)
                            PlatformHelper.seekTo(mp, startTime)
                        } else {
                            mp.setOnSeekCompleteListener(seekCompleteListener)
                            mp.seekTo(startTime.toInt())
                        }
                    } else {
                        startPlayback()
                    }
                }
                player.setOnCompletionListener {
                    // 播放结束后只更新按钮。
                    updatePlayButton()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, com.github.daldeno.R.string.audio_preview_play_failed, Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        }

        // Toggles on the player's live state rather than on a stored flag.
        binding.playButton.setOnClickListener {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    pausePlayback()
                } else {
                    startPlayback()
                }
            }
        }

        // SeekBar 的拖动节流：避免每次微小移动都触发 seek。
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // With the 100 ms throttle, drag events at 0, 40 and 120 ms apply seeks only
                    // at 0 and 120 ms.
                    val now = System.currentTimeMillis()
                    if (now - lastSeekTime >= seekThrottleMs) {
                        lastSeekTime = now
                        // Maps percent back to milliseconds: progress 25 on a 120000 ms track
                        // seeks to 30000.
                        seekPlayback((progress * 1.0f / 100.0f * duration).toLong())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Pausing during the drag stops the progress loop from overwriting the thumb
                // position.
                pausePlayback()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Applies the final position even if the last drag event was throttled, then
                // resumes playback whatever the state was before.
                seekPlayback((seekBar.progress * 1.0f / 100.0f * duration).toLong())
                startPlayback()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 保证 MediaPlayer 不会泄露，页面释放时统一清理资源。
        mediaPlayer?.let {
            // With the field set to null, every helper that begins with mediaPlayer ?: return does
            // nothing afterwards.
            it.release()
            mediaPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()

        // 页面不可见时保存播放位置与播放状态。
        mediaPlayer?.let {
            // Read before pausePlayback below, so the stored flag records whether audio was
            // playing rather than the paused state that follows.
            val position = it.currentPosition
            val playing = it.isPlaying
            viewModel.currentIndex.value = position
            viewModel.isPlaying.value = playing
        }
        pausePlayback()
    }


}
