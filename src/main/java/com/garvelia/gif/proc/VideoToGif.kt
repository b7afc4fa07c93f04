package com.garvelia.gif.proc

import android.content.Context
import android.net.Uri
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.gifmaker.model.VideoExtract
import java.io.File

/**
 * Makes a GIF from a segment of a video with ffmpeg, in two passes as GifEncodeHelper does: a
 * palette from the sampled frames, then the frames through that palette.
 */
object VideoToGif {

    /**
     * Samples the segment at extractFPS, crops and scales it, plays the frames at gifFPS, and saves
     * the GIF into the gallery folder as fileName. Returns its uri, or null when ffmpeg or the save
     * fails.
     */
    fun convert(context: Context, uri: Uri, fileName: String, extract: VideoExtract, listener: OnImageToGIFProgressListener): Uri? {
        val dir = File(context.cacheDir, "gif_convert").apply { mkdirs() }
        val palette = File(dir, "palette.png")
        val gif = File(dir, fileName)
        val crop = extract.crop
        val filters = arrayListOf("fps=${extract.extractFPS}")
        if (crop != null) {
            // Crop edges are fractions of the shown frame.
            filters.add("crop=${(extract.width * crop.width()).toInt()}:${(extract.height * crop.height()).toInt()}:${(extract.width * crop.left).toInt()}:${(extract.height * crop.top).toInt()}")
        }
        if (extract.scale < 1f) {
            val w = (extract.width * (crop?.width() ?: 1f) * extract.scale).toInt()
            val h = (extract.height * (crop?.height() ?: 1f) * extract.scale).toInt()
            filters.add("scale=$w:$h:flags=lanczos")
        }
        // The sampled frames play at gifFPS, so a faster rate speeds the GIF up.
        filters.add("setpts=PTS*${extract.extractFPS}/${extract.gifFPS}")
        val chain = filters.joinToString(",")
        // A SAF input is closed when its session ends, so each pass gets its own.
        val input = FFmpegKitConfig.getSafParameterForRead(context, uri)
        val segment = arrayOf("-ss", "${extract.startTimeMs / 1000f}", "-to", "${extract.endTimeMs / 1000f}")
        val paletteCommand = arrayOf("-y", *segment, "-i", input, "-vf", "$chain,palettegen", palette.absolutePath)
        val gifCommand = arrayOf("-y", *segment, "-i", FFmpegKitConfig.getSafParameterForRead(context, uri), "-i", palette.absolutePath, "-filter_complex",
            "[0:v]$chain[x];[x][1:v]paletteuse=dither=floyd_steinberg", "-r", "${extract.gifFPS}", "-loop", "0", gif.absolutePath)
        LogUtils.debug("VideoToGif palette: ${paletteCommand.joinToString(" ")}")
        LogUtils.debug("VideoToGif gif: ${gifCommand.joinToString(" ")}")

        listener.onStart2()
        val paletteSession = FFmpegSession(paletteCommand, null, null, StatisticsCallback { }, FFmpegKitConfig.getLogRedirectionStrategy())
        FFmpegKitConfig.ffmpegExecute(paletteSession)
        if (!ReturnCode.isSuccess(paletteSession.returnCode)) {
            LogUtils.error("VideoToGif palette failed: ${paletteSession.output}")
            return null
        }
        val durationMs = extract.endTimeMs - extract.startTimeMs
        val gifSession = FFmpegSession(gifCommand, null, null, StatisticsCallback { statistics ->
            if (durationMs > 0) {
                listener.onProgress((statistics.time * extract.gifFPS.toDouble() / extract.extractFPS.toDouble() * 100 / durationMs).toInt().coerceIn(0, 100))
            }
        }, FFmpegKitConfig.getLogRedirectionStrategy())
        FFmpegKitConfig.ffmpegExecute(gifSession)
        if (!ReturnCode.isSuccess(gifSession.returnCode) || !gif.exists()) {
            LogUtils.error("VideoToGif gif failed: ${gifSession.output}")
            return null
        }
        listener.onProgress(100)
        val saved = AndroidStorage.saveFile(context.contentResolver, gif, GifHelper.getSaveFolderName(), fileName)
        GifHelper.clearConvertCache(context)
        return saved
    }
}
