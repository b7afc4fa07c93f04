/*
 * Forwards a palette dialog's selection to the layout as PALETTE. Dismissal does nothing, so the
 * layout keeps its current color.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource

class PaletteColorPickerListener(val layout: ColorPickerLayout) : ColorPickerDialogListener {

    override fun onColorSelected(dialogId: Int, color: Int) {
        layout.onColorChange(color, ColorSource.PALETTE)
    }

    override fun onDialogDismissed(dialogId: Int) {
    }
}
