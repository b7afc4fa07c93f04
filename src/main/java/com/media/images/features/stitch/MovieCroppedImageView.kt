/*
 * Draws one bitmap so that a chosen fraction of it, cropRect in 0..1 coordinates, fills the whole
 * view. The bitmap can be set directly or loaded from a Uri off the main thread. updateMatrix
 * recomputes the mapping whenever the bitmap, crop or view size changes, and onDraw only applies
 * it. Loading keeps a retry closure, so a load cancelled by detaching runs again when the view is
 * reattached.
 */
package com.media.images.features.stitch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.lorretec.LogUtils as Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieCroppedImageView : View {

    private var bitmap: Bitmap? = null

    /**
     * Holds the left, top, right and bottom of the crop as fractions of the bitmap. The default
     * covers the whole image.
     */
    val cropRect = RectF(0f, 0f, 1f, 1f)

    private val pixelCropRect = RectF()
    private val viewRect = RectF()

    private val drawMatrix = Matrix()

    private var loadJob: Job? = null
    private var pendingLoad: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)


    /**
     * Only the fractions are reset. The drawn mapping stays until setCropRect, setImageBitmap or a
     * size change runs updateMatrix.
     */
    fun resetCropRect() {
        cropRect.set(0f, 0f, 1f, 1f)
    }

    // Maps the normalized crop area of the bitmap onto the whole view
    private fun updateMatrix() {
        val bmp = bitmap ?: return

        val w = bmp.width
        val h = bmp.height
        val vw = width
        val vh = height

        pixelCropRect.set(
            cropRect.left * w,
            cropRect.top * h,
            cropRect.right * w,
            cropRect.bottom * h
        )

        viewRect.set(0f, 0f, vw.toFloat(), vh.toFloat())

        drawMatrix.reset()

        // FILL scales each axis on its own, so the crop may stretch. Example: a 2000x1000 bitmap
        // with crop top 0.5 gives pixels 0,500 to 2000,1000. In a 1000x250 view both scales are
        // 0.5 and the y offset is -250.
        drawMatrix.setRectToRect(
            pixelCropRect,
            viewRect,
            Matrix.ScaleToFit.FILL
        )
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap ?: return
        // An empty view or crop area is treated as not yet mapped, so nothing is drawn.
        if (viewRect.isEmpty || pixelCropRect.isEmpty) return
        canvas.drawBitmap(bmp, drawMatrix, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loadJob?.isActive != true) pendingLoad?.invoke()
    }

    override fun onDetachedFromWindow() {
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun setCropRect(cropRect: RectF) {
        this.cropRect.set(cropRect)
        updateMatrix()
        invalidate()
    }

    fun setImageBitmap(newBitmap: Bitmap?, cropRect: RectF) {
        this.cropRect.set(cropRect)
        // A null bitmap still updates cropRect but leaves the old bitmap and matrix in place.
        newBitmap?.let {
            bitmap = it
            updateMatrix()
            invalidate()
        }
    }

    fun setImageURI(uri: Uri?, cropRect: RectF, maxWidth: Int, maxHeight: Int) {
        uri ?: return
        loadJob?.cancel()
        // The closure is kept until the load succeeds or fails. A load cancelled by
        // onDetachedFromWindow is therefore restarted by onAttachedToWindow.
        pendingLoad = { setImageURI(uri, cropRect, maxWidth, maxHeight) }
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val bitmap = withContext(Dispatchers.Default) {
                    BitmapLoader.loadScaled(context.contentResolver, uri, maxWidth, maxHeight)
                        ?: throw IllegalStateException("Failed to load bitmap")
                }
                pendingLoad = null
                setImageBitmap(bitmap, cropRect)
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than logged, and pendingLoad stays set for the
                // retry.
                throw e
            } catch (e: Exception) {
                pendingLoad = null
                Logger.error("MovieCroppedImageView Failed to load image: ${e.message}")
            }
        }
    }
}
