/*
 * Builds a copy of a GIF whose frames play in reverse order and saves it to the DCIM folder named
 * by GifHelper. reverseGif decodes the source Uri and writes frames last-to-first into a temporary
 * file under cacheDir/gif_convert. It then copies that file out through AndroidStorage and returns
 * GifResult.Success with the new Uri, or GifResult.Error with a message. The method runs
 * synchronously and reports progress per frame through the listener.
 */
package com.garvelia.gif

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import com.garvelia.common.OnIndexProgressChangeListener
import com.garvelia.common.model.GifResult
import com.waynejo.androidndkgif.GifEncoder

import java.io.File

import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.GifIOException
import pl.droidsonroids.gif.InputSource

class GifReverse(
    private val context: Context,
    private val uri: Uri,
    private val fileName: String,
    private val listener: OnIndexProgressChangeListener,
) {

    fun reverseGif(): GifResult {
        // These are held outside the inner try so the finally block can release whatever was
        // opened, even after a failure partway through.
        var frame: Bitmap? = null
        var openDecoder: GifDecoder? = null
        var openEncoder: GifEncoder? = null
        try {
            val cacheDir = File(context.cacheDir, "gif_convert")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            val tempGIFFile = File(cacheDir, fileName)

            try {
                val inputSource = InputSource.UriSource(context.contentResolver, uri)
                val gifDecoder = GifDecoder(inputSource)
                openDecoder = gifDecoder
                val width = gifDecoder.width
                val height = gifDecoder.height

                val encoder = GifEncoder()
                encoder.init(width, height, tempGIFFile.absolutePath)
                openEncoder = encoder

                val frameCount = gifDecoder.numberOfFrames
                val duration = gifDecoder.duration
                // 帧没有延时时使用平均延时
                val avgDelay = (duration * 1.0f / frameCount).toInt()

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                frame = bitmap
                // 倒序读取每一帧并写入新的GIF
                for (i in 0 until frameCount) {
                    // Progress is reported before each frame with the loop index, so it runs from
                    // 0 to frameCount-1 and never reaches frameCount.
                    listener.onIndexProgressChanged(i, frameCount)
                    val index = frameCount - 1 - i
                    gifDecoder.seekToFrame(index, bitmap)
                    var delay = gifDecoder.getFrameDuration(index)
                    if (delay == 0) {
                        delay = avgDelay
                    }

                    encoder.encodeFrame(bitmap, delay)
                }
                encoder.close()
                // Cleared so finally does not close the encoder a second time. The file has to be
                // complete before it is saved.
                openEncoder = null
                val outputUri =
                    AndroidStorage.saveFile(context.contentResolver, tempGIFFile, GifHelper.getSaveFolderName(), fileName)
                return if (outputUri != null) {
                    GifResult.Success(outputUri)
                } else {
                    GifResult.Error(context.getString(R.string.gif_save_error), null)
                }

            } catch (e: GifIOException) {
                val errorMessage = context.getString(R.string.gif_decode_error)
                LogUtils.warn("$errorMessage ${e.message}")
                return GifResult.Error(errorMessage, e)
            } catch (e: Exception) {
                val errorMsg = context.getString(R.string.convert_error, e.message)
                LogUtils.warn(errorMsg)
                return GifResult.Error(errorMsg, e)
            }
        } finally {
            openEncoder?.close()
            openDecoder?.recycle()
            frame?.recycle()
            // Deletes the whole cache folder, temp file included. This runs after saving, so the
            // copied result is not affected.
            GifHelper.clearConvertCache(context)
        }
    }
}
