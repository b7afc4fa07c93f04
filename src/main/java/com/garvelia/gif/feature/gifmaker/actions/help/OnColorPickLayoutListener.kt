/*
 * Callbacks a color-picker screen raises: one per color source (history, palette, material), plus
 * picked, apply and cancel.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource

interface OnColorPickLayoutListener{

    fun onHistoryPick(layout: ColorPickerLayout)

    fun onPalettePick(layout: ColorPickerLayout)

    fun onMaterialPick(layout: ColorPickerLayout)

    fun onColorPicked(layoutIndex: Int, source: ColorSource)

    fun onCancel()

    fun onApply(layout: ColorPickerLayout)
}
