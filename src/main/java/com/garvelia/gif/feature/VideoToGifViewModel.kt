/*
 * Keeps the video-to-GIF screen's state in flows, exposing read-only views of each. loadVideoInfo
 * reads metadata on the IO dispatcher once, then sets the segment start and a duration limit
 * capped at MAX_DURATION, or signals an invalid video. loadVideoCodecInfo fills in the frame rate.
 * doConvert and doExtractFrames are suspend functions the caller launches: each raises its busy
 * flag, resets progress, runs the work on IO, clears the flag and emits the result, null on
 * failure. The progress and segment flows are public and mutable, so code outside can write them.
 */
package com.garvelia.gif.feature

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorretec.LogUtils
import com.lorretec.UriUtils
import com.lorretec.media.VideoMetaData2
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.github.calranix.mediacodec.VideoCodecDecoder
import com.garvelia.gif.feature.crop.CropParams
import com.garvelia.gif.feature.gifmaker.input.VideoExtractor
import com.garvelia.gif.feature.gifmaker.model.VideoExtract
import com.garvelia.gif.proc.OnImageToGIFFakeProgressListener
import com.garvelia.gif.proc.VideoToGif
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.MiscUtils
import unnamed.VideoToGifProgressLambda

class VideoToGifViewModel(application: Application) : AndroidViewModel(application) {

    // Video info state
    private val _videoInfo = MutableStateFlow<VideoMetaData2?>(null)
    /**
     * Null means no metadata yet, and loadVideoInfo does nothing once it is set.
     */
    val videoInfoState: StateFlow<VideoMetaData2?> = _videoInfo.asStateFlow()

    // Invalid video event
    private val _invalidVideo = MutableSharedFlow<Unit>(
        replay = 1
    )
    /**
     * Replay of one lets a collector that subscribes after the failure still receive the event.
     */
    val invalidVideoEventFlow: SharedFlow<Unit> = _invalidVideo.asSharedFlow()

    // Frame rate state
    private val _frameRate = MutableStateFlow(30)
    /**
     * Stays at 30 until loadVideoCodecInfo finds a positive frame rate.
     */
    val frameRateState: StateFlow<Int> = _frameRate.asStateFlow()

    // Crop parameters
    val cropParams = CropParams()

    // Video segment parameters
    val _startPosition = MutableStateFlow(0L)
    val startPositionState: StateFlow<Long> = _startPosition.asStateFlow()

    val _durationLimit = MutableStateFlow(0L)
    /**
     * Set to the video duration, capped at MAX_DURATION, in the same unit as the metadata's
     * duration.
     */
    val durationLimitState: StateFlow<Long> = _durationLimit.asStateFlow()

    // Conversion state
    private val _converting = MutableStateFlow(false)
    val convertingState: StateFlow<Boolean> = _converting.asStateFlow()

    val _convertProgress = MutableStateFlow(0)
    val convertProgressState: StateFlow<Int> = _convertProgress.asStateFlow()

    private val _convertResult = MutableSharedFlow<Uri?>()
    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, and emit waits
     * for every active collector.
     */
    val convertResultFlow: SharedFlow<Uri?> = _convertResult.asSharedFlow()

    // Frame extraction state
    private val _extracting = MutableStateFlow(false)
    val extractingState: StateFlow<Boolean> = _extracting.asStateFlow()

    val _extractProgress = MutableStateFlow(0)
    val extractProgressState: StateFlow<Int> = _extractProgress.asStateFlow()

    private val _extractResult = MutableSharedFlow<File?>()
    val extractResultFlow: SharedFlow<File?> = _extractResult.asSharedFlow()

    // Jobs
    private var loadInfoJob: Job? = null
    var convertJob: Job? = null
    var extractJob: Job? = null

    // The tab shown (0 trim, 1 crop), kept across recreation.
    var currentTabMode = 0

    companion object {
        /**
         * Upper bound for the duration limit: a 25_000 duration gives 10_000, while 8_000 stays
         * 8_000.
         */
        private const val MAX_DURATION = 10_000L
    }

    /**
     * Load video info.
     */
    fun loadVideoInfo(videoUri: Uri, activity: VideoToGifActivity) {
        // Metadata already loaded, for example before recreation, is reused rather than read
        // again.
        if (_videoInfo.value != null) return

        // An earlier load still in flight is cancelled, so only the latest request can publish.
        loadInfoJob?.cancel()
        loadInfoJob = viewModelScope.launch {
            // Any failure becomes null, which lands in the invalid branch below.
            val info = withContext(Dispatchers.IO) {
                try {
                    UriUtils.getVideoMetaData(activity, videoUri)
                } catch (e: Exception) {
                    MiscUtils.logMessage("loadVideoInfo error: ", e.message)
                    null
                }
            }

            // Info was already cached while loading
            if (_videoInfo.value != null) return@launch

            if (info != null && info.isValid()) {
                _videoInfo.value = info
                _startPosition.value = 0L
                _durationLimit.value = if (info.duration <= MAX_DURATION) {
                    info.duration
                } else {
                    MAX_DURATION
                }
                LogUtils.info("videoMetaData cached: $info")
            } else {
                if (info == null) {
                    LogUtils.error("loadVideoInfo invalid video meta: null")
                } else LogUtils.error("loadVideoInfo invalid video meta: $info")
                // tryEmit does not suspend; the replay slot keeps the event for collectors that
                // arrive later.
                _invalidVideo.tryEmit(Unit)
            }
        }
    }

    /**
     * Load video codec info for frame rate.
     */
    fun loadVideoCodecInfo(videoUri: Uri, activity: VideoToGifActivity) {
        // Each call launches a new coroutine; nothing cancels an earlier one.
        viewModelScope.launch {
            try {
                val codecInfo = VideoCodecDecoder.getVideoCodecInfo(
                    activity.applicationContext,
                    videoUri
                )
                // A rate of zero or less falls back to 30; a fractional rate is truncated, so
                // 29.97 gives 29.
                val fps = if (codecInfo.frameRate > 0) codecInfo.frameRate.toInt() else 30
                _frameRate.value = fps
                LogUtils.info("videoFrameRate cached: $fps")
            } catch (e: Exception) {
                MiscUtils.logMessage("Error loading video codec info: ", e.message)
            }
        }
    }

    /**
     * Start conversion.
     */
    suspend fun doConvert(videoUri: Uri, listener: OnImageToGIFProgressListener?, extract: VideoExtract, gilename: String) {
            _converting.value = true
            _convertProgress.value = 0

            val result = withContext(Dispatchers.IO) {
                try {

                    // Without a listener, progress goes into _convertProgress; with one, that flow
                    // stays at 0.
                    val cb = listener?:OnImageToGIFFakeProgressListener{_convertProgress.value = it}


                    VideoToGif.convert(getApplication(), videoUri, gilename, extract, cb)

                } catch (e: Exception) {
                    LogUtils.error("convert error: "+e.message)
                    e.printStackTrace()
                    null
                }
            }

            // Reached after success or a caught failure alike, so the flag is cleared either way.
            _converting.value = false
            // Emits null when conversion threw.
            _convertResult.emit(result)
    }

    /**
     * Start frame extraction.
     */
    suspend fun doExtractFrames(videoUri: Uri, extract: VideoExtract) {
            _extracting.value = true
            _extractProgress.value = 0

            val result = withContext(Dispatchers.IO) {
                try {
                    // The helper is given this view model and 1 to report progress through.
                    VideoExtractor.extractFrames(
                        getApplication(),
                        videoUri, extract,
                        VideoToGifProgressLambda(this@VideoToGifViewModel, 1)
                    )
                 } catch (e: Exception) {
                    LogUtils.error("extractFrames error: "+e.message)
                    e.printStackTrace()
                    null
                }
            }

            // Cleared on success and failure alike, since the exception is caught inside
            // withContext.
            _extracting.value = false
            _extractResult.emit(result)
    }
}
