/*
 * Opens a material-color bottom dialog preloaded with the layout's selected color and feeds each
 * pick back to the layout as MATERIAL_DESIGN.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

import android.content.Context
import android.graphics.Color
import com.github.daldeno.dialog.MaterialColorPickerBottomDialog
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource

object MaterialDesignClickHelper {

    fun showMaterialPicker(layout: ColorPickerLayout, context: Context) {
        // Transparent is replaced by black as the start color, so a layout holding
        // Color.TRANSPARENT opens the dialog on black.
        val sourceColor = layout.getSelectColor().color.let {
            if (it == Color.TRANSPARENT) Color.BLACK else it
        }

        val dialog = MaterialColorPickerBottomDialog(context)
        dialog.initialColor = sourceColor
        dialog.showAlphaSlider = false
        dialog.listener = { color: Int ->
            layout.onColorChange(color, ColorSource.MATERIAL_DESIGN)
        }
        dialog.show()
    }
}
