package com.garvelia.common.color

/**
 * Gives an item click the layout whose picker actions (apply, palette, material, history) it
 * triggers.
 */
interface OnColorItemListener {
    val layout: ColorPickerLayout
}
