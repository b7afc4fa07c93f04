/*
 * Turns a bitmap into encoded bytes in the format named by an OutputFormat. JPEG, PNG and WEBP use
 * Bitmap.compress and BMP is written by hand. HEIC goes through HeifWriter into a temporary file
 * that is read back, and any other name gives null. The optional background flatten runs first,
 * for every format.
 */
package com.media.images.imgconvert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.heifwriter.HeifWriter
import com.lorretec.LogUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Encodes a bitmap in an output format at quality (0-100); with a background colour, transparent
 * pixels are laid on it first (formats without alpha would turn them black).
 */
class BitmapEncoder(private val bitmap: Bitmap, private val quality: Int, private val backgroundColor: Int? = null) {

    /** The encoded bytes, or null when the format can't be written. */
    fun encode(format: OutputFormat): ByteArrayOutputStream? {
        // Flattening makes a new full-size copy; without a colour, the original bitmap is encoded
        // as it is.
        val source = backgroundColor?.let { flatten(it) } ?: bitmap
        val out = ByteArrayOutputStream()
        val ok = when (format.name) {
            OutputFormat.FORMAT_JPG -> source.compress(Bitmap.CompressFormat.JPEG, quality, out)
            // PNG is lossless, so Bitmap.compress ignores quality for it.
            OutputFormat.FORMAT_PNG -> source.compress(Bitmap.CompressFormat.PNG, quality, out)
            OutputFormat.FORMAT_WEBP -> source.compress(Bitmap.CompressFormat.WEBP, quality, out)
            OutputFormat.FORMAT_BMP -> writeBmp(source, out)
            OutputFormat.FORMAT_HEIC -> {
                var file: File? = null
                try {
                    // HeifWriter writes to a path, so the image is encoded into a temporary file
                    // whose bytes are then copied into out.
                    file = File.createTempFile("encode", ".heic")
                    writeHeic(source, quality, file)
                    out.write(file.readBytes())
                    file.delete()
                } catch (e: Exception) {
                    LogUtils.warn("BitmapEncoder: HEIC failed: ${e.message}")
                    false
                } finally {
                    // Deletes the temporary file also when encoding throws.
                    file?.delete()
                }
            }
            else -> {
                LogUtils.warn("BitmapEncoder: can't encode ${format.name}")
                false
            }
        }
        return if (ok) out else null
    }

    private fun flatten(color: Int): Bitmap {
        val flat = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(flat)
        // The bitmap is drawn over the filled colour, so its alpha blends with the background.
        canvas.drawColor(color)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return flat
    }

    /** A 24-bit uncompressed BMP, rows bottom-up, each padded to 4 bytes. */
    private fun writeBmp(source: Bitmap, out: ByteArrayOutputStream): Boolean {
        val w = source.width
        val h = source.height
        // Each row holds 3 bytes per pixel, rounded up to a multiple of 4, e.g. width 5 needs 15
        // bytes, which rounds to 16.
        val rowSize = (w * 3 + 3) / 4 * 4
        val imageSize = rowSize * h
        val header = ByteBuffer.allocate(54).order(ByteOrder.LITTLE_ENDIAN)
        // The 14-byte file header holds "BM", the total file size, a reserved zero, and the start
        // of the pixel data right after the 54 header bytes.
        header.put('B'.code.toByte()).put('M'.code.toByte()).putInt(54 + imageSize).putInt(0).putInt(54)
        // The 40-byte info header holds the width, a positive height (rows stored bottom-up), one
        // plane, 24 bits per pixel, no compression, the data size, the resolution in pixels per
        // metre, and no palette.
        header.putInt(40).putInt(w).putInt(h).putShort(1).putShort(24).putInt(0).putInt(imageSize)
            .putInt(2835).putInt(2835).putInt(0).putInt(0)
        out.write(header.array())
        val pixels = IntArray(w)
        // Reused for every row; the padding bytes are never written, so they stay zero.
        val row = ByteArray(rowSize)
        for (y in h - 1 downTo 0) {
            source.getPixels(pixels, 0, w, 0, y, w, 1)
            for (x in 0 until w) {
                // Pixels are stored as blue, green, red, and alpha is dropped.
                row[x * 3] = Color.blue(pixels[x]).toByte()
                row[x * 3 + 1] = Color.green(pixels[x]).toByte()
                row[x * 3 + 2] = Color.red(pixels[x]).toByte()
            }
            out.write(row)
        }
        return true
    }

    companion object {
        /** Writes bitmap into file as HEIC at quality 0-100; throws when it fails. */
        fun writeHeic(bitmap: Bitmap, quality: Int, file: File) {
            // use closes the writer after stop has finished the file; any failure is thrown to the
            // caller.
            HeifWriter.Builder(file.path, bitmap.width, bitmap.height, HeifWriter.INPUT_MODE_BITMAP).setQuality(quality).build().use {
                it.start()
                it.addBitmap(bitmap)
                it.stop(0)
            }
        }
    }
}
