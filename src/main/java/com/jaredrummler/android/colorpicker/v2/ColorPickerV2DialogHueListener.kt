/*
 * Applies a new hue from the hue seek bar to the dialog, the panel and the alpha bar's color, then
 * has the dialog recompute its color.
 */
package com.jaredrummler.android.colorpicker.v2

internal class ColorPickerV2DialogHueListener(
    private val dialog: ColorPickerV2Dialog
) : ColorSeekBar.OnHueChangedListener {
    override fun onHueChanged(hue: Float) {
        dialog.hue = hue
        dialog.binding.colorPanel.hue = hue
        dialog.binding.alphaSeekBar.setColor(hue, dialog.saturation, dialog.value)
        dialog.updateColor()
    }
}
