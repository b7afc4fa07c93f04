/*
 * Plays one video from the Uri passed in the launching intent on a TextureView, with a title, a
 * seek bar, time labels and a row of control buttons. initViews reads the intent, applies values
 * from the ViewModel, and builds a MediaPlayer as soon as the texture's surface exists.
 * preparePlayer starts asynchronous preparation and stores the player in mediaPlayer; other
 * methods and the callback objects reach it only through that field and the isPrepared flag.
 * progressUpdater re-posts itself every 100 ms to keep the seek bar and time label in sync.
 * onPause saves state to the ViewModel and pauses, and onDestroy stops the updater and releases
 * the player.
 */
package com.github.daldeno.preview

import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import com.lorretec.Android15Compat
import com.lorretec.UriUtils
import com.github.daldeno.R
import com.github.daldeno.base.BaseVBActivity
import com.github.daldeno.databinding.ActivityAndVideoPreviewPlayerBinding
import java.util.Objects
import unnamed.PreviewControlClickListener
import unnamed.VideoCompletionListener
import unnamed.VideoErrorListener
import unnamed.VideoPreparedListener

/**
 * Each control gets a PreviewControlClickListener built with this activity and a distinct integer,
 * so the listeners reach back into this activity's fields and methods.
 */
class VideoPreviewActivity : BaseVBActivity<ActivityAndVideoPreviewPlayerBinding>() {

    val viewModel: VideoPreviewViewModel by viewModels()

    // 成员变量
    @JvmField var mediaPlayer: MediaPlayer? = null
    var videoUri: Uri? = null
    /**
     * Gates every read of position or duration, since those are only meaningful once the player
     * has finished preparing.
     */
    @JvmField var isPrepared = false
    /**
     * While true, progressUpdater leaves the seek bar alone so it does not fight the user's drag.
     */
    var isSeeking = false
    var controlsVisible = true

    // 配置参数
    @JvmField var startMuted = false
    @JvmField var forceLandscape = false
    /**
     * Index into both playbackSpeeds and speedLabels, which must stay the same length and order;
     * the default 2 selects 1.0x.
     */
    @JvmField var speedIndex = 2
    @JvmField val playbackSpeeds = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    @JvmField val speedLabels = arrayOf("0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x")

    companion object {
        // Splits milliseconds into parts and drops the hours field when it is zero, e.g. 3723000
        // gives "01:02:03" while 65000 gives "01:05".
        fun formatTime(millis: Long): String {
            val seconds = millis / 1000 % 60
            val minutes = millis / (1000 * 60) % 60
            val hours = millis / (1000 * 60 * 60)
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }

    override fun createBinding(): ActivityAndVideoPreviewPlayerBinding {
        return ActivityAndVideoPreviewPlayerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        Android15Compat.applyWindowInsets(-1, binding.videoContainer)
        Android15Compat.setLightBars(this, false)

        // 1. 获取意图参数
        videoUri = intent.getParcelableExtra("extra_video_uri")
        // Without a Uri there is nothing to play, and the return keeps the later steps from
        // running on a null videoUri.
        if (videoUri == null) {
            finish()
            return
        }

        // 2. 设置标题
        val title = intent.getStringExtra("extra_video_title")
            ?: UriUtils.getFileName(contentResolver, videoUri!!)
        binding.tvTitle.text = title

        // 3. 从 ViewModel 恢复状态
        if (viewModel.speedIndexState.value != 2) {
            speedIndex = viewModel.speedIndexState.value
        }

        if (viewModel.isLoopingState.value) {
            startMuted = true
            binding.btnMute.setImageResource(R.drawable.ic_player_volume_off)
        }

        if (viewModel.isMutedState.value) {
            forceLandscape = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // 初始化速度文字
        binding.tvSpeed.text = speedLabels[speedIndex]

        // 4. 设置 TextureView
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                preparePlayer(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        // The availability callback fires only when the surface becomes ready; if it is already
        // ready at this point, no callback will come, so the player is prepared directly.
        if (binding.textureView.isAvailable) {
            preparePlayer(Surface(Objects.requireNonNull(binding.textureView.surfaceTexture)))
        }

        // 5. 初始化按钮事件
        binding.btnBack.setOnClickListener(PreviewControlClickListener(this, 0))
        binding.textureView.setOnClickListener(PreviewControlClickListener(this, 1))
        binding.videoContainer.setOnClickListener(PreviewControlClickListener(this, 2))
        binding.btnBackward10s.setOnClickListener(PreviewControlClickListener(this, 7))
        binding.btnLoop.setOnClickListener(PreviewControlClickListener(this, 3))
        binding.tvSpeed.setOnClickListener(PreviewControlClickListener(this, 5))
        binding.btnPlayPause.setOnClickListener(PreviewControlClickListener(this, 6))
        binding.btnForward10s.setOnClickListener(PreviewControlClickListener(this, 8))
        binding.btnMute.setOnClickListener(PreviewControlClickListener(this, 4))

        // 6. 进度条逻辑
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the time label here; the seek itself waits until the
                // finger lifts, so the player is not sought on every small movement.
                if (fromUser) {
                    val duration = mediaPlayer?.duration ?: 0
                    if (duration > 0) {
                        // Treats progress as a percentage of the duration, widened to Long before
                        // multiplying, e.g. progress 50 of a 120000 ms video gives 60000 ms.
                        val newPosition = (progress.toLong() * duration) / 100
                        binding.tvCurrentTime.text = formatTime(newPosition)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
                val duration = mediaPlayer?.duration ?: 0
                if (duration > 0) {
                    val newPosition = (binding.seekBar.progress.toLong() * duration) / 100
                    mediaPlayer?.seekTo(newPosition.toInt())
                }
            }
        })
    }

    fun preparePlayer(surface: Surface) {
        try {
            val player = MediaPlayer()
            player.setSurface(surface)
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )

            player.setDataSource(this@VideoPreviewActivity, videoUri!!)
            player.setOnPreparedListener(VideoPreparedListener(this@VideoPreviewActivity, 4))
            player.setOnCompletionListener(VideoCompletionListener(this@VideoPreviewActivity, player))
            player.setOnErrorListener(VideoErrorListener())
            player.prepareAsync()
            // The field is set only after every setup call and prepareAsync have succeeded; if any
            // of them throws, mediaPlayer keeps its previous value and the new player is dropped.
            mediaPlayer = player

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toggleControls() {
        if (controlsVisible) {
            controlsVisible = false
            binding.topContainer.visibility = View.GONE
            binding.controlsContainer.visibility = View.GONE
        } else {
            controlsVisible = true
            binding.topContainer.visibility = View.VISIBLE
            binding.controlsContainer.visibility = View.VISIBLE
        }
    }

    @JvmField val progressUpdater = object : Runnable {
        override fun run() {
            // The mediaPlayer check here is repeated by the local copy on the next line, which
            // keeps the value from changing between the check and its use.
            if (!isSeeking && isPrepared && mediaPlayer != null) {
                val player = mediaPlayer ?: return
                val duration = player.duration
                val currentPosition = player.currentPosition
                if (duration > 0) {
                    // Turns the position into a percentage, e.g. 30000 ms of 120000 ms gives 25.
                    val progress = (currentPosition * 100) / duration
                    binding.seekBar.progress = progress
                    binding.tvCurrentTime.text = formatTime(currentPosition.toLong())
                }
            }
            // Re-posts even when nothing was updated, so the loop keeps running until onPause or
            // onDestroy removes it.
            binding.videoContainer.postDelayed(this, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback before release keeps a pending run from querying a released
        // player.
        binding.videoContainer.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        val player = mediaPlayer
        if (player != null) {
            // Position is saved only for a prepared player, since an unprepared one has no valid
            // position to report.
            if (isPrepared) {
                viewModel.position.value = player.currentPosition
            }
            viewModel.isPlaying.value = player.isPlaying
            player.pause()
        }

        // The icon is reset even when there is no player, because pause leaves nothing playing.
        binding.btnPlayPause.setImageResource(R.drawable.ic_play_arrow)
        binding.videoContainer.removeCallbacks(progressUpdater)
    }
}
