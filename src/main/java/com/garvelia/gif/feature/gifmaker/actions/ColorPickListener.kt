package com.garvelia.gif.feature.gifmaker.actions

import com.garvelia.common.color.OnImageColorChangeListener

/** Passes the colour picked on the canvas to the colour-pick controller. */
class ColorPickListener(private val controller: ColorPickController) : OnImageColorChangeListener {
    override fun onColorChanged(color: Int, index: Int) {
        controller.onColorChanged(color, index)
    }
}
