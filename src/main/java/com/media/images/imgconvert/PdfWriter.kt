package com.media.images.imgconvert

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import com.lorretec.LogUtils
import java.io.ByteArrayOutputStream

/**
 * Writes images as the pages of one PDF (Android's PdfDocument), one page per image at its pixel
 * size, on the background colour.
 */
class PdfWriter(private val context: Context) {
    /** The background colour behind each image (the convert screen's colour). */
    var quality: Int = Color.WHITE
    var maxSize: Int = 100

    private val document = PdfDocument()
    private var written: ByteArrayOutputStream? = null

    /** The PDF's bytes; the document is finished on the first read. */
    val outputStream: ByteArrayOutputStream
        get() = written ?: ByteArrayOutputStream().also { out ->
            if (document.pages.isNotEmpty()) document.writeTo(out)
            document.close()
            written = out
        }

    /** Adds the image at uri as page index + 1; false when it can't be decoded. */
    fun addImage(index: Int, uri: Uri): Boolean {
        val bitmap = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            LogUtils.error("PdfWriter: ${e.message}")
            null
        } ?: return false
        val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create())
        val canvas: Canvas = page.canvas
        canvas.drawColor(quality)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        document.finishPage(page)
        return true
    }
}
