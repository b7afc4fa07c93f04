/*
 * Runs the GIF maker's two background jobs on the IO dispatcher and publishes their progress as
 * flows: input processing goes to inputState and GIF making goes to makeGifState. Each entry point
 * cancels its previous job before launching a new one, so at most one of each kind runs per view
 * model. Each sets its first progress state before the launch, so observers see it at once. The
 * suspend makeGif renders the key frames to numbered PNGs in a scratch cache folder, hands them to
 * GifEncodeHelper and then copies the finished file to shared storage.
 */
package com.garvelia.gif.feature.gifmaker

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorretec.AndroidStorage
import com.garvelia.gif.GifEncodeHelper
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.gifmaker.model.GifMakerInput
import com.garvelia.gif.feature.gifmaker.model.GifMakerSaveParams
import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager
import com.garvelia.gif.feature.gifmaker.sticker.Sticker
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * The GIF maker's work off the main thread: reading the input into frames of the project folder,
 * and making the GIF from the frames, their stickers and the canvas settings.
 */
class GifMakerViewModel(application: Application) : AndroidViewModel(application) {

    sealed class InputProcessState {
        object Idle : InputProcessState()
        data class Processing(val progress: Int, val message: String?) : InputProcessState()
        data class Success(
            val frames: ArrayList<FrameSource>,
            val configs: GifMakeConfigs?,
            val frameDelay: Int
        ) : InputProcessState()
        data class Error(val message: String) : InputProcessState()
    }

    enum class MakeGifPhase { PREPARE_FRAME, GENERATE_PALETTE, GENERATE_GIF }

    sealed class MakeGifState {
        object Idle : MakeGifState()
        data class Making(val phase: MakeGifPhase, val progress: Int) : MakeGifState()
        data class Done(val uri: Uri?, val resolutionScale: Float?) : MakeGifState()
        data class Failed(val message: String) : MakeGifState()
    }

    val context: Context get() = getApplication<Application>()

    val isFromDraft = MutableLiveData(false)
    val inputState = MutableStateFlow<InputProcessState>(InputProcessState.Idle)
    var inputJob: Job? = null

    val _makeGifState = MutableStateFlow<MakeGifState>(MakeGifState.Idle)
    val makeGifState: StateFlow<MakeGifState> = _makeGifState
    var makeGifJob: Job? = null

    /** Extracts the frames of [input] into [baseDir]; the result arrives in [inputState]. */
    fun processInputData(input: GifMakerInput, view: View, baseDir: File) {
        inputJob?.cancel()
        inputState.value = InputProcessState.Processing(0, null)
        inputJob = viewModelScope.launch(Dispatchers.IO) {
            processInputData(getApplication(), baseDir, input, this@GifMakerViewModel)
        }
    }

    /** Makes the GIF with the OOM retry; the states arrive in [makeGifState]. */
    fun makeGif(saveParams: GifMakerSaveParams, keyFrames: ArrayList<FrameSource>) {
        makeGifJob?.cancel()
        _makeGifState.value = MakeGifState.Making(MakeGifPhase.PREPARE_FRAME, 0)
        makeGifJob = viewModelScope.launch(Dispatchers.IO) {
            runMakeGifWithRetry(this@GifMakerViewModel, saveParams, getApplication(), keyFrames)
        }
    }

    /**
     * Renders each frame at the output size (crop, background, stickers of that frame), encodes
     * them (palette, then GIF) and saves the GIF to the gallery folder. Returns the saved Uri
     * with the resolution scale used.
     */
    suspend fun makeGif(
        app: Application,
        params: GifMakerSaveParams,
        keyFrames: ArrayList<FrameSource>
    ): Pair<Uri?, Float>? = withContext(Dispatchers.IO) {
        // The scratch folder is wiped and recreated on every call, so frames and the palette of an
        // earlier run never mix with this one's.
        val workDir = File(app.cacheDir, "gif_maker_make").apply {
            deleteRecursively()
            mkdirs()
        }
        // The crop is given in fractions of the canvas; with no crop, the whole 0 to 1 square is
        // used.
        val crop = params.crop ?: RectF(0f, 0f, 1f, 1f)
        // Output size is the canvas size times the crop fraction times the resolution scale,
        // rounded down to even; for example, maxWidth 480, crop width 0.5 and scale 1 give 240.
        val outWidth = evenSize(params.maxWidth * crop.width() * params.resolutionScale)
        val outHeight = evenSize(params.maxHeight * crop.height() * params.resolutionScale)
        // Stickers are placed in the canvas view's coordinates; the output canvas scales them up.
        val viewScaleX = params.maxWidth * params.resolutionScale / params.canvasViewWidth.coerceAtLeast(1)
        // This is the same as the X factor. For example, maxWidth 480 at scale 0.5 over a 960 px
        // wide view gives 0.25, and coerceAtLeast(1) keeps an unmeasured view of size 0 from
        // dividing by zero.
        val viewScaleY = params.maxHeight * params.resolutionScale / params.canvasViewHeight.coerceAtLeast(1)
        val stickers = params.stickers?.filterIsInstance<Sticker>() ?: emptyList()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val paths = ArrayList<String>()
        keyFrames.forEachIndexed { index, frame ->
            val source = BitmapFactory.decodeFile(frame.imagePath) ?: return@forEachIndexed
            val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            canvas.drawColor(params.backgroundColor)
            val fullWidth = params.maxWidth * params.resolutionScale
            val fullHeight = params.maxHeight * params.resolutionScale
            // Shifts the canvas so the crop's top-left corner lands on the bitmap origin. For
            // example, crop.left 0.25 on a 480 px full width moves everything 120 px left, so only
            // the cropped part fits into the outWidth bitmap.
            canvas.translate(-crop.left * fullWidth, -crop.top * fullHeight)
            // The frame is fitted into the full canvas, centred, keeping its proportions.
            val fit = minOf(fullWidth / source.width, fullHeight / source.height)
            // For example, a 480x270 full canvas and a 640x480 source give fit = min(0.75, 0.5625)
            // = 0.5625, which draws a 360x270 picture at left 60, top 0.
            val drawWidth = source.width * fit
            val drawHeight = source.height * fit
            val left = (fullWidth - drawWidth) / 2f
            val top = (fullHeight - drawHeight) / 2f
            canvas.drawBitmap(
                source, Rect(0, 0, source.width, source.height),
                RectF(left, top, left + drawWidth, top + drawHeight), paint
            )
            // The source is no longer needed once drawn; recycling it right away limits the memory
            // held per frame.
            source.recycle()
            // The save comes after the crop shift, so stickers are drawn in the same cropped
            // space, and restore undoes only the view-to-output scaling.
            canvas.save()
            canvas.scale(viewScaleX, viewScaleY)
            // Set before the stickers draw, so the shared keyframe state points at the frame being
            // rendered.
            KeyframeManager.currentFrame = index
            for (sticker in stickers) {
                // A sticker shows on frames from startFrame up to, but not including, endFrame.
                if (sticker.startFrame <= index && index < sticker.endFrame) {
                    sticker.draw(canvas)
                }
            }
            canvas.restore()
            // Zero-padded names such as 000000.png match the "%06d.png" pattern passed to the
            // encoder.
            val file = File(workDir, String.format(Locale.ENGLISH, "%06d.png", index))
            FileOutputStream(file).use { output.compress(Bitmap.CompressFormat.PNG, 100, it) }
            output.recycle()
            paths.add(file.absolutePath)
            // Progress is the frame position over the total; for example, index 4 of 10 frames
            // gives 50.
            _makeGifState.value = MakeGifState.Making(MakeGifPhase.PREPARE_FRAME, (index + 1) * 100 / keyFrames.size)
        }
        // Null reports that no frame could be rendered.
        if (paths.isEmpty()) return@withContext null
        val gifFile = File(workDir, params.fileName)
        // Length follows from frame count and rate: 30 frames at 10 fps give 3000 ms.
        val durationMs = (paths.size * 1000f / params.fps).toLong()
        GifEncodeHelper.makeGif(
            paths, gifFile.absolutePath, File(workDir, "palette.png").absolutePath,
            outWidth, outHeight, params.fps, "%06d.png", durationMs,
            MakeGifOnceProgressListener(this@GifMakerViewModel)
        )
        // A missing or empty output file counts as failure and returns null before anything is
        // saved.
        if (!gifFile.exists() || gifFile.length() == 0L) return@withContext null
        val uri = AndroidStorage.saveFile(app.contentResolver, gifFile, GifHelper.getSaveFolderName(), params.fileName)
        Pair(uri, params.resolutionScale)
    }

    /**
     * Truncates to an int, drops an odd last pixel and keeps at least 2: 301.7 gives 300, and 1.5
     * gives 2.
     */
    private fun evenSize(value: Float): Int = (value.toInt() / 2 * 2).coerceAtLeast(2)
}
