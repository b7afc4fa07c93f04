package com.garvelia.gif.proc

import android.content.Context
import android.net.Uri
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.gifmaker.model.VideoExtract
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import java.io.File
import java.util.Locale

/**
 * Video → GIF with ffmpeg in two passes, as GifEncodeHelper does for frames: the segment
 * startTimeMs..endTimeMs is sampled at extractFPS, cropped (crop edges are fractions of the frame)
 * and scaled down, each kept frame shown for 1/gifFps (so gifFps/extractFPS is the speed), a
 * palette is made from it, then the GIF is encoded through that palette. The GIF is saved to the
 * gallery folder; returns its Uri, or null when a pass fails.
 */
object VideoToGif {

    fun convert(
        context: Context,
        videoUri: Uri,
        name: String,
        extract: VideoExtract,
        listener: OnImageToGIFProgressListener,
    ): Uri? {
        val workDir = File(context.cacheDir, "gif_convert").apply { mkdirs() }
        val fileName = if (name.endsWith(".gif", true)) name else "$name.gif"
        val gifFile = File(workDir, fileName)
        val paletteFile = File(workDir, "palette_${System.currentTimeMillis()}.png")

        val filters = ArrayList<String>()
        filters.add("fps=${extract.extractFPS}")
        filters.add("setpts=N/(${extract.gifFps}*TB)")
        val crop = extract.crop
        if (crop != null) {
            filters.add(
                "crop=${(extract.width * crop.width()).toInt()}:${(extract.height * crop.height()).toInt()}" +
                        ":${(extract.width * crop.left).toInt()}:${(extract.height * crop.top).toInt()}"
            )
        }
        if (extract.scale < 1f) {
            val w = (extract.width * (crop?.width() ?: 1f) * extract.scale).toInt()
            val h = (extract.height * (crop?.height() ?: 1f) * extract.scale).toInt()
            filters.add("scale=$w:$h:flags=lanczos")
        }
        val filterChain = filters.joinToString(",")
        val start = "%.3f".format(Locale.ENGLISH, extract.startTimeMs / 1000f)
        val end = "%.3f".format(Locale.ENGLISH, extract.endTimeMs / 1000f)
        val input = FFmpegKitConfig.getSafParameterForRead(context, videoUri)
        // The GIF lasts the segment's frame count divided by gifFps.
        val segmentMs = (extract.endTimeMs - extract.startTimeMs).coerceAtLeast(1L)
        val gifDurationMs = segmentMs * extract.extractFPS / extract.gifFps.coerceAtLeast(1)

        val paletteCommand = arrayOf(
            "-y", "-ss", start, "-to", end, "-i", input,
            "-vf", "$filterChain,palettegen=max_colors=256", paletteFile.absolutePath
        )
        val gifCommand = arrayOf(
            "-y", "-ss", start, "-to", end, "-i", input, "-i", paletteFile.absolutePath,
            "-filter_complex", "[0:v]$filterChain[x];[x][1:v]paletteuse=dither=floyd_steinberg",
            "-loop", "0", gifFile.absolutePath
        )
        LogUtils.debug("VideoToGif palette: ${paletteCommand.joinToString(" ")}")
        LogUtils.debug("VideoToGif gif: ${gifCommand.joinToString(" ")}")

        listener.onStart2()
        val strategy = FFmpegKitConfig.getLogRedirectionStrategy()
        val paletteSession = FFmpegSession(paletteCommand, null, null, StatisticsCallback { statistics ->
            listener.onFinish((statistics.time * 100 / segmentMs).toInt().coerceIn(0, 100))
        }, strategy)
        FFmpegKitConfig.ffmpegExecute(paletteSession)
        if (!ReturnCode.isSuccess(paletteSession.returnCode)) {
            LogUtils.error("VideoToGif palette failed: ${paletteSession.output}")
            paletteFile.delete()
            return null
        }
        val gifSession = FFmpegSession(gifCommand, null, null, StatisticsCallback { statistics ->
            listener.onProgress((statistics.time * 100 / gifDurationMs).toInt().coerceIn(0, 100))
        }, strategy)
        FFmpegKitConfig.ffmpegExecute(gifSession)
        paletteFile.delete()
        if (!ReturnCode.isSuccess(gifSession.returnCode) || gifFile.length() == 0L) {
            LogUtils.error("VideoToGif gif failed: ${gifSession.output}")
            gifFile.delete()
            return null
        }
        listener.onProgress(100)
        val uri = AndroidStorage.saveFile(context.contentResolver, gifFile, GifHelper.getSaveFolderName(), fileName)
        gifFile.delete()
        return uri
    }
}
