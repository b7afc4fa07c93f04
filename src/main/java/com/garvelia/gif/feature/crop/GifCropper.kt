/*
 * Computes the output pixel size of a cropped GIF frame. It swaps width and height for
 * quarter-turn rotations and then scales both by the crop rectangle's fractional width and height.
 */
package com.garvelia.gif.feature.crop

import android.graphics.Point
import android.graphics.RectF

object GifCropper {
    @JvmStatic
    fun calculateCropSize(frameWidth: Int, frameHeight: Int, rotateDegrees: Int, crop: RectF): Point {
        var width = frameWidth
        var height = frameHeight
        if (rotateDegrees == 90 || rotateDegrees == 270) {
            val tmp = width
            width = height
            height = tmp
        }
        val cropWidth = crop.width()
        val cropHeight = crop.height()
        // A crop that is empty or inverted keeps the rotated full size. For example, 200x100 at 90
        // degrees becomes 100x200, and a crop 0.5 wide and 1 tall gives 50x200.
        if (cropWidth > 0f && cropHeight > 0f) {
            // Truncates toward zero, so a product of 99.9 becomes 99.
            width = (width * cropWidth).toInt()
            height = (height * cropHeight).toInt()
        }
        return Point(width, height)
    }
}
