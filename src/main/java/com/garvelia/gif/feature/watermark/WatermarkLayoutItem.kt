/*
 * Holds one watermark position for the list, plus a mutable selected flag.
 */
package com.garvelia.gif.feature.watermark

data class WatermarkLayoutItem(
    val layout: WatermarkLayout,
    var isSelected: Boolean = false
)
