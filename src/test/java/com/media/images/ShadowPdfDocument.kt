/*
 * Robolectric calls these methods in place of the real PdfDocument ones. startPage creates the
 * bitmap and returns a Page whose canvas draws on it. finishPage records that page's info. writeTo
 * pairs pages[i] with bitmaps[i] by index, so the two line up when each page is finished before
 * the next is started.
 */
package com.media.images

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import dalvik.system.CloseGuard
import java.awt.image.BufferedImage
import java.io.OutputStream

/**
 * Stand-in for PdfDocument's native PDF writer, which the host lacks: each page is drawn on a bitmap of its size, and
 * writeTo hands the pages on to OpenPDF, one PDF page per page at its size. Registered for every run in
 * robolectric.properties.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject
    private lateinit var real: PdfDocument
    private val pages = ArrayList<PdfDocument.PageInfo>()
    private val bitmaps = ArrayList<Bitmap>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).also { bitmaps.add(it) }
        // Page's constructor that takes a Canvas and a PageInfo is not public, so it is found by
        // reflection and made accessible.
        val page = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        return page.apply { isAccessible = true }.newInstance(Canvas(bitmap), info)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        pages.add(page.info)
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages

    @Implementation
    fun writeTo(out: OutputStream) {
        val document = Document()
        // setCloseStream(false) leaves the caller's stream open when the document closes.
        com.lowagie.text.pdf.PdfWriter.getInstance(document, out).setCloseStream(false)
        pages.forEachIndexed { i, info ->
            document.setPageSize(Rectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat()))
            document.setMargins(0f, 0f, 0f, 0f)
            // OpenPDF applies the size and margins set before open or newPage, so they are set
            // first for every page.
            if (i == 0) document.open() else document.newPage()
            val bitmap = bitmaps[i]
            // Copies ARGB pixels row by row with a stride equal to the width. For example, a
            // 595x842 page gives 500 990 ints.
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
            image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
            // PDF coordinates start at the bottom left, so (0, 0) with zero margins and a page
            // sized to the bitmap makes the image cover the whole page.
            document.add(Image.getInstance(image, null).apply { setAbsolutePosition(0f, 0f) })
        }
        document.close()
    }

    @Implementation
    fun close() {
        // Closes the real object's CloseGuard so that it is not reported as leaked.
        ReflectionHelpers.getField<CloseGuard>(real, "mCloseGuard").close()
    }
}
