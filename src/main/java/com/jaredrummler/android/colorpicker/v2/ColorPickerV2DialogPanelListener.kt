/*
 * Copies the panel's saturation and value into the dialog after a touch change, then has the
 * dialog recompute its color.
 */
package com.jaredrummler.android.colorpicker.v2

internal class ColorPickerV2DialogPanelListener(
    private val dialog: ColorPickerV2Dialog
) : ColorPanelView.OnColorChangedListener {
    override fun onColorChanged() {
        dialog.saturation = dialog.binding.colorPanel.saturation
        dialog.value = dialog.binding.colorPanel.value
        dialog.updateColor()
    }
}
