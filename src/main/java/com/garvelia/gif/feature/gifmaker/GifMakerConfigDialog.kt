/*
 * Shows a bottom-anchored dialog where the user sets an output file name and a scale for a
 * width-by-height canvas, then passes both to the callback on save. onCreate sizes the window to
 * 68% of screen height, prefills the name, and wires the slider so each move updates the scale
 * field and the size label. It also preselects a scale that brings the longer side near 640 px.
 * The scale is kept in tenths from 1 to 10, and the callback gets it as a fraction.
 */
package com.garvelia.gif.feature.gifmaker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.lorretec.file.FileNameWrapper
import com.lorretec.utils.UiUtil
import com.google.android.material.slider.LabelFormatter
import com.garvelia.R
import com.garvelia.databinding.GifDialogGifMakerSaveConfigBinding
import com.garvelia.gif.feature.GifSaveAction
import kotlin.math.roundToInt

class GifMakerConfigDialog(
    context: Context,
    private val width: Int,
    private val height: Int,
    private val fileName: String,
    private val callback: GifSaveAction
) : Dialog(context, R.style.BaseAppBottomSheetDialog) {

    companion object {
        const val defaultIndex: Int = 0
    }

    private lateinit var biding: GifDialogGifMakerSaveConfigBinding
    /**
     * Slider value in tenths of the full size. onCreate overwrites it with the default, and every
     * slider change overwrites it again.
     */
    private var scale: Float = 10f
    private var scalePair: Pair<*, *>? = null

    // scale is in tenths: 10 means the original size
    fun formatSizeLabel(scale: Float): String {
        // With an 800 x 600 canvas and scale 8, the ratio is 0.8 and the label reads 640 x 480
        // (80%). Sizes are truncated, not rounded.
        val ratio = scale / 10f
        return (width * ratio).toInt().toString() + " x " + (height * ratio).toInt() +
                "  (" + (ratio * 100f).toInt() + "%)"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        biding = GifDialogGifMakerSaveConfigBinding.inflate(layoutInflater)
        setContentView(biding.root)

        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val params = window.attributes
            val resolution = UiUtil.getScreenResolution(window.context)
            params.height = (resolution.height * 0.68f).toInt()
            window.attributes = params
        }

        biding.saveButton.setOnClickListener {
            val name = biding.fileNameInput.text?.toString().orEmpty()
            scalePair = Pair(name, scale.roundToInt())
            // The callback gets the name and the scale as whole tenths of the full size.
            callback.invoke(name, scale.roundToInt() / 10f)
            dismiss()
        }

        val nameWrapper = FileNameWrapper(fileName)
        biding.fileNameInput.setText(nameWrapper.baseName)
        // Slider labels show percent, so value 7 becomes 70%.
        biding.scaleSlider.setLabelFormatter(LabelFormatter { value: Float ->
            (value / 10f * 100).toInt().toString() + "%"
        })
        biding.scaleSlider.addOnChangeListener { _, value, _ ->
            scale = value
            biding.sizeText.text = formatSizeLabel(value)
        }
        biding.cancelLayout.setOnClickListener {
            dismiss()
        }

        // 根据画布最大边与640的差异计算默认输出尺寸
        val maxSide = Math.max(width, height)
        val maxTargetSide = 640
        if (maxSide > maxTargetSide) {
            // For 1000 x 500, 640 / 1000 * 10 = 6.4, which the ceiling raises to 7 (700 px). This
            // keeps the longer side at or above 640 px unless the clamp to 1 applies on very large
            // canvases.
            val raw = maxTargetSide.toFloat() / maxSide.toFloat() * 10f
            val coerced = Math.ceil(raw.toDouble()).toFloat().toInt().coerceIn(1..10)
            scale = coerced.toFloat()
        } else {
            scale = 10f
        }
        biding.scaleSlider.setValue(scale.coerceIn(1f..10f).roundToInt().toFloat())
        biding.sizeText.text = formatSizeLabel(scale)
    }

}
