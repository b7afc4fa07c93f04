package com.media.images.imgconvert

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import java.io.File

/**
 * Encodes images as the frames of one GIF in the cache folder, each fitted into the first image's
 * size on the background colour, shown for delayMs.
 */
class GifEncoder {
    /** The background colour behind each frame (the convert screen's colour). */
    var quality: Int = 0
    var repeatCount: Int = 0
    var delayMs: Int = 500
    var width: Int = 0
        private set
    var height: Int = 0
        private set

    /** Returns the GIF's path (an empty file when no image could be decoded). */
    fun encode(context: Context, uris: List<Uri>, listener: ProgressListener?): String {
        val file = File(context.cacheDir, "convert_${System.currentTimeMillis()}.gif")
        val encoder = com.waynejo.androidndkgif.GifEncoder()
        var started = false
        try {
        uris.forEachIndexed { index, uri ->
            listener?.onProgress(index, uris.size)
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return@forEachIndexed
            if (!started) {
                width = bitmap.width
                height = bitmap.height
                encoder.init(width, height, file.absolutePath)
                started = true
            }
            encoder.encodeFrame(fit(bitmap), delayMs)
        }
        } catch (e: Throwable) {
            if (started) encoder.close()
            throw e
        }
        if (started) {
            encoder.close()
            writeRepeatCount(file)
        } else file.createNewFile()
        return file.absolutePath
    }

    /** The encoder's NETSCAPE2.0 block loops for ever (count 0): its count becomes repeatCount. */
    private fun writeRepeatCount(file: File) {
        val bytes = file.readBytes()
        val at = String(bytes, Charsets.ISO_8859_1).indexOf("NETSCAPE2.0")
        if (at < 0) return
        bytes[at + 13] = repeatCount.toByte()
        bytes[at + 14] = (repeatCount shr 8).toByte()
        file.writeBytes(bytes)
    }

    private fun fit(bitmap: Bitmap): Bitmap {
        if (bitmap.width == width && bitmap.height == height) return bitmap
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        canvas.drawColor(quality)
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = (bitmap.width * scale).toInt()
        val h = (bitmap.height * scale).toInt()
        val left = (width - w) / 2
        val top = (height - h) / 2
        canvas.drawBitmap(bitmap, null, Rect(left, top, left + w, top + h), null)
        return frame
    }
}
