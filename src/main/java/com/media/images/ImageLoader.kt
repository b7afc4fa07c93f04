/*
 * Loads pictures into views: general models go straight to Glide, while a PDF cover is rendered
 * here. loadPdfCover reads the view's width on the calling thread, renders the first page on a
 * background thread and posts the bitmap back to the view. An unreadable or empty PDF leaves the
 * view unchanged.
 */
package com.media.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorretec.LogUtils
import java.util.concurrent.Executors

/**
 * Loads pictures into the tool screens' image views.
 */
object ImageLoader {

    /**
     * A single thread, so PDF covers render one at a time in the order they were asked for.
     */
    private val pdfExecutor = Executors.newSingleThreadExecutor()

    /** model: a Uri, a File or a path; decoded and scaled by Glide. */
    @JvmStatic
    fun load(context: Context, imageView: ImageView, model: Any) {
        Glide.with(context).load(model).into(imageView)
    }

    /** The first page of the PDF at uri, rendered on white at the view's width. */
    @JvmStatic
    fun loadPdfCover(context: Context, imageView: ImageView, uri: Uri) {
        // Before layout the view's width is 0, so the screen width is used instead.
        val width = imageView.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        pdfExecutor.execute {
            val bitmap = try {
                context.contentResolver.openFileDescriptor(uri, "r")?.use { renderFirstPage(it, width) }
            } catch (e: Exception) {
                LogUtils.error("ImageLoader: pdf cover failed: ${e.message}")
                null
            }
            if (bitmap != null) imageView.post { imageView.setImageBitmap(bitmap) }
        }
    }

    private fun renderFirstPage(fd: ParcelFileDescriptor, width: Int): Bitmap? {
        PdfRenderer(fd).use { renderer ->
            if (renderer.pageCount == 0) return null
            // The height keeps the page's aspect ratio. A 612x792 page at width 1080 gives
            // 1080*792/612 = 1397. Long math guards the product, and the floor of 1 keeps
            // createBitmap from getting a zero height.
            renderer.openPage(0).use { page ->
                val height = (width.toLong() * page.height / page.width).toInt().coerceAtLeast(1)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Painted white first so areas the page does not draw on show white rather than
                // transparent.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                return bitmap
            }
        }
    }
}
