/*
 * Holds a text outline's parcelable, serializable settings, a solid color or an angled three-color
 * gradient, and decides whether it is visible enough to draw.
 */
package com.garvelia.common.addtext.model

import android.graphics.Color
import android.os.Parcelable
import com.garvelia.common.color.ColorItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TextStroke(
    var color: ColorItem = ColorItem.createNone(),
    var width: Float = 10f,
    var transparent: Int = 100,
    var gradient: Boolean = false,
    var startColor: ColorItem = ColorItem.createNone(),
    var middleColor: ColorItem = ColorItem.createNone(),
    var endColor: ColorItem = ColorItem.createNone(),
    var angleInDegrees: Int = 0
) : Parcelable {
    fun shouldDraw(): Boolean {
        if (width <= 0) return false
        // Only an exact 0 counts as invisible here.
        if (transparent == 0) return false
        // In gradient mode the solid color is ignored, and only start and end are checked, so a
        // gradient with just middleColor set returns false.
        if (gradient) {
            return startColor.color != Color.TRANSPARENT || endColor.color != Color.TRANSPARENT
        }
        return color.color != Color.TRANSPARENT
    }
}
