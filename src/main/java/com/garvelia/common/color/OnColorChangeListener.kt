package com.garvelia.common.color

/**
 * Told the colour the adapter selected and where it came from.
 */
interface OnColorChangeListener {
    fun onColorChange(color: Int, source: ColorSource)
}
