/*
 * Fits a width and height inside a maximum box, keeping the aspect ratio; returns null for
 * non-positive inputs.
 */
package com.garvelia.gif.feature.gifmaker

import android.graphics.PointF

object GifMakerHelper {

    @JvmStatic
    fun computeScaledSize(width: Float, height: Float, maxWidth: Int, maxHeight: Int): PointF? {
        if (maxWidth <= 0 || maxHeight <= 0) {
            return null
        }
        if (!(width > 0) || !(height > 0)) {
            return null
        }
        // Both sides are divided by the larger overflow ratio, so 1000 x 500 in a 500 x 500 box
        // gives ratio 2 and a result of 500 x 250.
        val ratio = Math.max((height / maxHeight).toDouble(), (width / maxWidth).toDouble()).toFloat()
        val realWidth = width / ratio
        val realHeight = height / ratio
        return PointF(realWidth, realHeight)
    }

}
