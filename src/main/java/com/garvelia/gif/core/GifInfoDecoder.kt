/*
 * Reads the width, height, frame count, duration, average frame rate and byte size of a GIF from a
 * file or a content Uri. Both methods build a GifDecoder over an InputSource, copy its metadata
 * into a GifInfo, and recycle the decoder before returning. A null argument, a missing or empty
 * file, or any decoding exception yields null.
 */
package com.garvelia.gif.core

import android.content.Context
import android.net.Uri
import com.lorretec.LogUtils
import com.garvelia.gif.model.GifInfo
import java.io.File
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource

object GifInfoDecoder {
    /** Decode GIF metadata from a file. */
    fun decodeFile(file: File?): GifInfo? {
        if (file == null || !file.exists() || file.length() <= 0L) {
            return null
        }
        return try {
            val source = InputSource.FileSource(file)
            val decoder = GifDecoder(source)
            try {
            val width = decoder.width
            val height = decoder.height
            val frames = decoder.numberOfFrames
            val durationMs = decoder.duration
            // Average frame rate is frames per second over the whole duration, so 20 frames over
            // 2000 ms gives 10 fps. A zero duration gives 0 rather than dividing by zero.
            val avgFps = if (durationMs > 0) frames * 1000f / durationMs else 0f
            // For a file the size is the file's length on disk; the Uri path below takes it from
            // the decoder's sourceLength.
            val fileSize = file.length()
            LogUtils.info("filesize for deocder: ${decoder.sourceLength}")
            LogUtils.info("filesize for file: $fileSize")
            GifInfo(
                width,
                height,
                frames,
                durationMs,
                avgFps,
                fileSize
            )
            } finally {
                // Recycling in finally frees the decoder's native resources even when reading a
                // property throws.
                decoder.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /** Decode GIF metadata from a [Uri]. */
    fun decodeUri(context: Context, uri: Uri?): GifInfo? {
        if (uri == null) {
            return null
        }
        return try {
            val source = InputSource.UriSource(context.contentResolver, uri)
            val decoder = GifDecoder(source)
            try {

            val width = decoder.width
            val height = decoder.height
            val frames = decoder.numberOfFrames
            val durationMs = decoder.duration
            val avgFps = if (durationMs > 0) frames * 1000f / durationMs else 0f
            // No File is available for a Uri, so the size comes from the decoder's sourceLength.
            val fileSize = decoder.sourceLength
            GifInfo(width, height, frames, durationMs, avgFps, fileSize)
            } finally {
                decoder.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
