/*
 * Turns a numbered image sequence into a looping GIF with FFmpegKit in two blocking passes. The
 * first pass writes a 256-colour palette image to palettePath. The second scales the frames and
 * maps them onto that palette with Floyd–Steinberg dithering, writing the result to gifPath.
 * Frames are read through filePattern resolved against the folder of the first path, so every
 * image must sit in that folder and match the pattern. progressListener gets onStart2 before the
 * first pass and percent updates during the second. An empty list or a negative fps returns before
 * any work.
 */
package com.garvelia.gif

import com.lorretec.LogUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
import com.github.calranix.gif.GIFOutputQuality
import com.github.calranix.gif.OnImageToGIFProgressListener

import java.io.File
import java.util.Locale

object GifEncodeHelper {
    fun makeGif(
        imagePaths: ArrayList<String>,
        gifPath: String,
        palettePath: String, width: Int, height: Int, fps: Float, filePattern: String,
        durationMs: Long, progressListener: OnImageToGIFProgressListener,
    ) {
        if (imagePaths.isEmpty() || fps < 0) {
            return
        }

        val dir = File(imagePaths[0]).parent
        LogUtils.debug("imagesToGIF: dir= $dir, fps= $fps")

        val colorNum = 256

        val quality = GIFOutputQuality.LOW

        val fileFullPattern = dir + "/" + filePattern
        // fps is clamped to 0.1–120 and printed with one decimal, then a trailing .0 is dropped:
        // 15f gives "15", 12.5f gives "12.5", 0f gives "0.1", and 200f gives "120".
        val fps2 = "%.1f".format(Locale.ENGLISH, fps.coerceIn(0.1f, 120.0f))
        val framerate = fps2.removeSuffix(".0")
        val pallateCommand = listOf("-y",
            "-framerate", framerate,
            "-i", fileFullPattern,
            "-vf",
            //调色板
            "format=rgba,fps=${framerate},scale=${width}:$height:flags=lanczos,palettegen=max_colors=$colorNum",
            palettePath)

        // 使用调色板生成GIF
        val codeCommand = listOf("-y",
            "-framerate", framerate,
            "-i", fileFullPattern,
            "-i", palettePath,
            "-filter_complex",
            "[0:v]format=rgba,fps=${framerate},scale=${width}:${height}:flags=lanczos[x];[x][1:v]paletteuse=dither=floyd_steinberg",
            "-loop", 0.toString(),
            gifPath)

        LogUtils.debug("cmd palette: $pallateCommand")
        LogUtils.debug("cmd gif: $codeCommand")

        val logRedirectionStrategy = FFmpegKitConfig.getLogRedirectionStrategy()
        // The palette pass ignores statistics; its empty callback only satisfies the constructor.
        val ffmpegSession = FFmpegSession(pallateCommand.toTypedArray(), null, null,
            StatisticsCallback { }, logRedirectionStrategy)

        progressListener.onStart2()

        FFmpegKitConfig.ffmpegExecute(ffmpegSession)

        val returnCode = ffmpegSession.returnCode
        // The GIF pass runs only after the palette was made. Either failure is logged and leaves
        // no GIF at gifPath, which is how the callers tell it.
        if (ReturnCode.isSuccess(returnCode)) {
            LogUtils.debug("生成调色盘成功,继续执行...")

            //阻塞式执行
            val gifSession = FFmpegSession(codeCommand.toTypedArray(), null, null,
                StatisticsCallback { statistics ->
                    if (durationMs > 0) {
                        // statistics.time is the encoded position in milliseconds, so 1500 of a
                        // 3000 ms clip gives 50. Values past the end are capped at 100, and a
                        // non-positive durationMs sends no progress at all.
                        val progress = (statistics.time * 100 / durationMs).toInt()
                        progressListener.onProgress(progress.coerceIn(0, 100))
                    }
                }, logRedirectionStrategy)
            FFmpegKitConfig.ffmpegExecute(gifSession)
            val s = gifSession.returnCode
            if (ReturnCode.isSuccess(s)) {
                LogUtils.debug("生成GIF成功,GIF path= $gifPath")
            } else {
                LogUtils.debug("生成GIF失败。。。：${gifSession.output}")
                File(gifPath).delete()
            }
        } else {
            LogUtils.debug("生成调色盘失败了")
        }
    }
}
