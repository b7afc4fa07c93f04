/*
 * Transform for a GIF drawable that mirrors every drawn frame about the center of the drawable's
 * bounds. onBoundsChange copies the bounds and rebuilds the flip matrix. onDraw then applies that
 * matrix inside a save and restore pair while drawing the frame buffer into the stored bounds.
 */
package com.garvelia.gif.feature.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import pl.droidsonroids.gif.transforms.Transform

class GifFlipTransform(
    val flipHorizontal: Boolean,
    val flipVertical: Boolean
) : Transform {

    var matrix: Matrix? = null

    fun buildMatrix(bounds: Rect?) {
        // With null bounds or both flags false, the matrix stays identity and frames draw
        // unflipped.
        val m = Matrix()
        if (bounds != null) {
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()

            when {
                flipVertical && flipHorizontal -> {
                    // Scaling both axes by -1 about the center is the same as a 180-degree turn.
                    m.postScale(-1f, -1f, cx, cy)
                }
                flipHorizontal -> {
                    m.postScale(-1f, 1f, cx, cy)
                }
                flipVertical -> {
                    m.postScale(1f, -1f, cx, cy)
                }
            }
        }
        matrix = m
    }

    private val bounds = Rect()

    override fun onBoundsChange(bounds: Rect) {
        this.bounds.set(bounds)
        buildMatrix(bounds)
    }

    override fun onDraw(canvas: Canvas, paint: Paint, buffer: Bitmap) {
        canvas.save()
        // Until the first bounds change the matrix is null and the bounds are empty, so nothing
        // visible is drawn.
        matrix?.let { canvas.concat(it) }
        canvas.drawBitmap(buffer, null, bounds, paint)
        canvas.restore()
    }
}
