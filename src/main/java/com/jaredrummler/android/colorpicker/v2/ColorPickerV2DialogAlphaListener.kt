/*
 * Passes alpha seek bar changes into the dialog's alpha, then has the dialog recompute its color.
 */
package com.jaredrummler.android.colorpicker.v2

internal class ColorPickerV2DialogAlphaListener(
    private val dialog: ColorPickerV2Dialog
) : AlphaSeekBar.OnAlphaChangedListener {
    override fun onAlphaChanged(alpha: Int) {
        dialog.alpha = alpha
        dialog.updateColor()
    }
}
