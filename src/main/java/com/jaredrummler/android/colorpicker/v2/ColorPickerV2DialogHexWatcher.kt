/*
 * Turns hex text typed into the dialog's focused hex field into a color, then pushes it into the
 * dialog's hue, saturation, value and alpha, the panel, the hue and alpha bars and the preview,
 * and calls notifyColorChanged. Only afterTextChanged acts; the other two callbacks are empty.
 * Text that fails to parse, is longer than eight digits, or yields the current color changes
 * nothing.
 */
package com.jaredrummler.android.colorpicker.v2

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

internal class ColorPickerV2DialogHexWatcher(val dialog: ColorPickerV2Dialog) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Edits made while the field is not focused are ignored, so only text typed into the
        // focused field drives the color.
        if (!dialog.binding.hexEditText.isFocused) return
        var color: Int = dialog.currentColor
        var hex = s.toString()
        if (hex.startsWith("#")) hex = hex.substring(1) // trim '#'
        try {
            // Digits are grouped by length as the case comments show. "#80FF0000" has length 8 and
            // gives alpha 128, red 255, green 0 and blue 0; "3" gives opaque blue 3. Lengths past
            // 8 match no case and leave the current color.
            when (hex.length) {
                0 -> color = Color.argb(255, 0, 0, 0)
                // blue only
                1, 2 -> color = Color.argb(255, 0, 0, hex.toInt(16))
                // one digit each for red, green and blue
                3 -> color = Color.argb(
                    255,
                    hex.substring(0, 1).toInt(16),
                    hex.substring(1, 2).toInt(16),
                    hex.substring(2, 3).toInt(16)
                )
                // ggbb
                4 -> color = Color.argb(
                    255,
                    0,
                    hex.substring(0, 2).toInt(16),
                    hex.substring(2, 4).toInt(16)
                )
                // rggbb
                5 -> color = Color.argb(
                    255,
                    hex.substring(0, 1).toInt(16),
                    hex.substring(1, 3).toInt(16),
                    hex.substring(3, 5).toInt(16)
                )
                // rrggbb
                6 -> color = Color.argb(
                    255,
                    hex.substring(0, 2).toInt(16),
                    hex.substring(2, 4).toInt(16),
                    hex.substring(4, 6).toInt(16)
                )
                // arrggbb
                7 -> color = Color.argb(
                    hex.substring(0, 1).toInt(16),
                    hex.substring(1, 3).toInt(16),
                    hex.substring(3, 5).toInt(16),
                    hex.substring(5, 7).toInt(16)
                )
                // aarrggbb
                8 -> color = Color.argb(
                    hex.substring(0, 2).toInt(16),
                    hex.substring(2, 4).toInt(16),
                    hex.substring(4, 6).toInt(16),
                    hex.substring(6, 8).toInt(16)
                )
            }
        } catch (e: NumberFormatException) {
            // A non-hex character such as the G in "12G4" makes toInt(16) throw; falling back to
            // the current color makes the next check return.
            color = dialog.currentColor
        }
        // Returning on an unchanged color keeps identical text from re-updating the views and
        // re-notifying.
        if (color == dialog.currentColor) return

        dialog.hexEdited = true
        val hsvArray = FloatArray(3)
        // Alpha is read separately because HSV does not carry it; 0x80FF0000 gives hue 0,
        // saturation 1, value 1 and alpha 128.
        Color.colorToHSV(color, hsvArray)
        dialog.hue = hsvArray[0]
        dialog.saturation = hsvArray[1]
        dialog.value = hsvArray[2]
        dialog.alpha = Color.alpha(color)
        dialog.binding.colorPanel.hue = dialog.hue
        dialog.binding.colorPanel.setSatVal(dialog.saturation, dialog.value)
        dialog.binding.hueSeekBar.hue = dialog.hue
        dialog.binding.alphaSeekBar.setAlpha(dialog.alpha)
        dialog.binding.alphaSeekBar.setColor(dialog.hue, dialog.saturation, dialog.value)
        dialog.currentColor = color
        dialog.binding.colorPreview.setColor(color)
        dialog.notifyColorChanged(color)
    }
}
