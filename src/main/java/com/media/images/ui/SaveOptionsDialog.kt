/*
 * Collects the name, format and quality for saving an image, and hands all three to the listener
 * in one call when save is pressed. The editor starts with the suggested name without its
 * extension. The quality label follows the slider as it moves. The chosen format's extension is
 * always appended, so the listener receives a complete file name.
 */
package com.media.images.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.media.images.R
import com.media.images.models.ImageOutputFormat

/**
 * Asks for the file name, format and quality of an image about to be saved; filename is the
 * suggestion (its extension is replaced by the chosen format's).
 */
class SaveOptionsDialog(
    private val context: Context,
    private val filename: String,
    private val listener: OnSaveListener,
) {

    interface OnSaveListener {
        fun onSave(filenameWithExt: String, imageOutputFormat: ImageOutputFormat, quality: Int)
    }

    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_save_options_images2, null)
        val nameEdit = view.findViewById<EditText>(R.id.et_file_name)
        val formatGroup = view.findViewById<RadioGroup>(R.id.rg_format)
        val qualitySlider = view.findViewById<Slider>(R.id.sl_quality)
        val qualityText = view.findViewById<TextView>(R.id.tv_quality)
        nameEdit.setText(filename.substringBeforeLast('.'))
        qualitySlider.addOnChangeListener { _, value, _ -> qualityText.text = value.toInt().toString() }
        // Sets the label once for the slider's starting value, because the change listener does
        // not fire for the initial value.
        qualityText.text = qualitySlider.value.toInt().toString()
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.title_save_options_images2)
            .setView(view)
            .setNegativeButton(R.string.cl_cancel, null)
            .setPositiveButton(R.string.cl_save_images2) { _, _ ->
                val format = when (formatGroup.checkedRadioButtonId) {
                    R.id.rb_png -> ImageOutputFormat.PNG
                    R.id.rb_webp -> ImageOutputFormat.WEBP
                    else -> ImageOutputFormat.JPG
                }
                // An emptied name falls back to the suggestion.
                val name = nameEdit.text.toString().trim().ifEmpty { filename.substringBeforeLast('.') }
                // Quality is the slider value truncated to an int, so 85.9 becomes 85.
                listener.onSave("$name.${format.extension}", format, qualitySlider.value.toInt())
            }
            .show()
    }
}
