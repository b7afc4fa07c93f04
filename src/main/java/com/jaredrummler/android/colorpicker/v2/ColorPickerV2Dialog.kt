package com.jaredrummler.android.colorpicker.v2

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.databinding.CpvDialogColorPickerV2Binding

/**
 * Colour picker: a saturation/value panel, hue and alpha bars, a hex field and a preview. Reads
 * "id", "color", "alpha" (show the alpha bar) and "dialogTitle" (a string resource, 0 for none)
 * from its arguments; confirm hands the dialog id and the colour to colorPickerDialogListener.
 */
class ColorPickerV2Dialog : DialogFragment() {

    class Builder {
        var color: Int? = null
        var showAlphaSlider = false
    }

    lateinit var binding: CpvDialogColorPickerV2Binding
    var colorPickerDialogListener: ColorPickerDialogListener? = null

    var hue = 0f
    var saturation = 0f
    var value = 0f
    var alpha = 255
    var currentColor = Color.BLACK
    var hexEdited = false
    private var showAlphaSlider = false
    private var dialogId = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        dialogId = args.getInt("id", 0)
        currentColor = args.getInt("color", Color.BLACK)
        showAlphaSlider = args.getBoolean("alpha", false)
        if (!showAlphaSlider) currentColor = currentColor or -0x1000000
        val hsv = FloatArray(3)
        Color.colorToHSV(currentColor, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        value = hsv[2]
        alpha = Color.alpha(currentColor)

        binding = CpvDialogColorPickerV2Binding.inflate(layoutInflater)
        binding.alphaSeekBar.visibility = if (showAlphaSlider) View.VISIBLE else View.GONE
        binding.colorPanel.hue = hue
        binding.colorPanel.setSatVal(saturation, value)
        binding.hueSeekBar.hue = hue
        binding.alphaSeekBar.setColor(hue, saturation, value)
        binding.alphaSeekBar.setAlpha(alpha)
        binding.colorPanel.onColorChangedListener = ColorPickerV2DialogPanelListener(this)
        binding.hueSeekBar.onHueChangedListener = ColorPickerV2DialogHueListener(this)
        binding.alphaSeekBar.onAlphaChangedListener = ColorPickerV2DialogAlphaListener(this)
        binding.hexEditText.addTextChangedListener(ColorPickerV2DialogHexWatcher(this))
        notifyColorChanged(currentColor)

        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonConfirm.setOnClickListener {
            colorPickerDialogListener?.onColorSelected(dialogId, currentColor)
            dismiss()
        }
        val builder = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)
        val title = args.getInt("dialogTitle", 0)
        if (title != 0) builder.setTitle(title)
        return builder.create()
    }

    /** The colour of the panel, hue and alpha now. */
    fun updateColor() {
        hexEdited = false
        currentColor = Color.HSVToColor(alpha, floatArrayOf(hue, saturation, value))
        notifyColorChanged(currentColor)
    }

    /** Shows color in the preview and, unless it is being typed, in the hex field. */
    fun notifyColorChanged(color: Int) {
        binding.colorPreview.setColor(color)
        if (!binding.hexEditText.isFocused) {
            binding.hexEditText.setText(
                if (showAlphaSlider) String.format("%08X", color) else String.format("%06X", color and 0xFFFFFF)
            )
        }
    }
}
