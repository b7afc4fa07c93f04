/*
 * Holds one preset text look by id, with color ints and a stroke opacity on a 0–255 scale.
 */
package com.garvelia.common.addtext.template

data class QuickStyle(
    val id: Int,
    val textColor: Int,
    val strokeColor: Int,
    val strokeWidth: Float = 10f,
    val strokeOpacity: Int = 255,
    val backgroundColor: Int = 0,
    val backgroundOpacity: Int = 255
)
