/*
 * Mutable holder for the GIF edit settings that the crop fragments write: rotation, flips, speed,
 * the frame range and the aspect ratio, plus a crop rectangle that starts as the full unit square.
 */
package com.garvelia.gif.feature.crop

import android.graphics.RectF

class CropParams {
    var rotateDegrees: Int = 0
    var flipHorizontal: Boolean = false
    var flipVertical: Boolean = false
    var speed: Float = 0f
    var startIndex: Int = 0
    var endIndex: Int = 0
    var aspectX: Int = 0
    var aspectY: Int = 0
    val crop: RectF = RectF(0f, 0f, 1f, 1f)

    fun isValid(): Boolean {
        // Valid only with a non-empty crop and a start frame strictly before the end frame, so
        // start 3 and end 3 fail.
        return crop.width() > 0 && crop.height() > 0 && startIndex < endIndex
    }

    override fun toString(): String {
        return "CropParams(frameCount=0, rotateDegrees=$rotateDegrees, flipHorizontal=$flipHorizontal, flipVertical=$flipVertical, speed=$speed, startIndex=$startIndex, endIndex=$endIndex, aspectX=$aspectX, aspectY=$aspectY, crop=$crop)"
    }
}
