/*
 * Collects the output settings for converting a list of picked media items and passes them on to
 * the result screen. Launcher.start puts the list in an intent extra, and initViews reads it back,
 * finishing at once when it is missing or empty. initViews then builds one chip per supported
 * format and fills the filename, color swatch and quality slider from a single EditConfig. The
 * chip, slider and color-picker listeners write into that EditConfig as the user edits, and the
 * convert button copies the trimmed filename in before startConvert maps the values onto a
 * ConvertConfig. The chips must exist before the format preselection loop runs, because that loop
 * finds them by position.
 */
package com.media.images.imgconvert

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.luck.picture.lib.entity.LocalMedia
import com.media.images.BaseActivity
import com.media.images.OutputPathHolder
import com.media.images.R
import com.media.images.imgconvert.model.ConvertConfig
import com.media.images.imgconvert.model.EditConfig
import com.lorretec.LogUtils as Logger
import top.defaults.colorpicker.ColorPickerDialog
import com.lorretec.utils.ToastUtil
import android.widget.Toast

/**
 * @ClassName ConvertConfigActivity
 * @Description 给用户提供图片格式转换的配置界面
 */
class ConvertConfigActivity : BaseActivity() {
    /**
     * Stores the list under "_data", the same key initViews reads it back from.
     */
    companion object Launcher {
        fun start(activity: Activity, data: ArrayList<LocalMedia>) {
            val starter = Intent(activity, ConvertConfigActivity::class.java)
            starter.putParcelableArrayListExtra("_data", data)
            activity.startActivity(starter)
        }
    }

    private val formatGroup by lazy { findViewById<ChipGroup>(R.id.rg_format) }
    private val filenameEdit by lazy { findViewById<EditText>(R.id.et_filename) }
    private val colorView by lazy {
        findViewById<View>(R.id.select_color)
    }
    private val qualityText by lazy { findViewById<TextView>(R.id.tv_quality) }
    private val qualitySlider by lazy { findViewById<Slider>(R.id.sl_quality) }
    private val convertButton by lazy { findViewById<MaterialButton>(R.id.bt_action) }
    /**
     * A single mutable settings object shared by every listener below; startConvert reads whatever
     * state it holds when the button is pressed.
     */
    private val editConfig = EditConfig()
    /**
     * Assigned in initViews before addFormatChips, and indexed in step with the chip children, so
     * chip i always stands for outputFormats[i].
     */
    private lateinit var outputFormats: Array<String>
    private var mediaList: ArrayList<LocalMedia>? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_image_convert_config
    }

    override fun initViews() {
        enableHomeUp()
        setTitle(R.string.cl_convert)

        mediaList = intent.getParcelableArrayListExtra("_data")
        // A null or empty list shows an error toast and finishes; the return stops the views from
        // being set up with nothing to convert.
        if ((mediaList?.size ?: 0) == 0) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, getString(R.string.cl_error_failed_to_open_file))
            finish()
            return
        }

        filenameEdit.setText(editConfig.fileName)
        // Blocks path separators, wildcards, quotes and the dot, so the user cannot type an
        // extension or a sub-path into the name.
        val invalidSymbol = FileNameUtils.excludeCharsFilter("\\/:*?\"<>|.")
        filenameEdit.filters = arrayOf<InputFilter>(invalidSymbol)

        Logger.info("default select params: $editConfig")
        outputFormats = OutputPathHolder.supportedFormats()
        addFormatChips()

        colorView.setBackgroundColor(editConfig.bgColor)
        colorView.setOnClickListener { onColorViewClick(it) }
        convertButton.setOnClickListener { onConvertClick(it) }
        // Preselects the chip whose format matches the stored one, ignoring case; this works only
        // because addFormatChips added the chips in array order.
        if (editConfig.format.isNotEmpty()) {
            for (index in outputFormats.indices) {
                if (editConfig.format.equals(other = outputFormats[index], ignoreCase = true)) {
                    val child = formatGroup.getChildAt(index)
                    if (child is Chip && !child.isChecked) {
                        child.performClick()
                    }
                }
            }
        }

        qualitySlider.setLabelFormatter(QualityFormatter.labelFormatter())
        qualitySlider.addOnChangeListener { slider: Slider, value: Float, b: Boolean ->
            onQualityChanged(slider, value, b)
        }
        // The stored integer quality is divided by 100 for the slider, so 80 becomes 0.8.
        qualitySlider.value = editConfig.imageQuality / 100F
        // Attached after the preselection loop, which is why that loop leaves editConfig.format to
        // the value it already matched.
        formatGroup.setOnCheckedStateChangeListener { group: ChipGroup, checkedIds: MutableList<Int> ->
            editConfig.format = getOutputFormat()
        }
    }

    private fun addFormatChips() {
        if (outputFormats.isNotEmpty()) {
            for (index in outputFormats.indices) {
                // Inflated without a parent and added by hand; only the first chip starts checked.
                val chip = LayoutInflater.from(this).inflate(R.layout.view_chip_style, null) as Chip
                chip.isChecked = index == 0
                chip.text = outputFormats[index]
                formatGroup.addView(chip)
            }
        }
    }

    /**
     * Scans every child, and the last checked chip wins; if none is checked, for example because
     * the user unchecked it, the first format is used.
     */
    private fun getOutputFormat(): String {
        var selectIndex = -1
        for (index in 0 until formatGroup.childCount) {
            val chip = formatGroup.getChildAt(index)
            if (chip is Chip && chip.isChecked) {
                selectIndex = index
            }
        }
        return if (selectIndex >= 0 && selectIndex < outputFormats.size) {
            outputFormats[selectIndex]
        } else {
            outputFormats[0]
        }
    }

    private fun onColorViewClick(view: View) {
        showColorPicker(view)
    }

    private fun onConvertClick(view: View) {
        editConfig.fileName = this.filenameEdit.text.toString().trim()
        startConvert()
    }

    /** 质量滑动条变化后更新质量文本与配置 */
    private fun onQualityChanged(slider: Slider, value: Float, fromUser: Boolean) {
        val percent = QualityFormatter.toPercentText(value)
        qualityText.text = ": %s".format(percent)
        // The config keeps the integer quality from QualityFormatter, not the raw slider float.
        editConfig.imageQuality = QualityFormatter.toQuality(value)
    }

    private fun showColorPicker(view: View) {
        ColorPickerDialog.Builder(this)
            .initialColor(editConfig.bgColor)
            .enableBrightness(true)
            .enableAlpha(false)
            .okTitle(getString(R.string.cl_done))
            .cancelTitle(getString(R.string.cl_cancel))
            .showIndicator(true)
            .showValue(true)
            .build()
            .show(object : ColorPickerDialog.ColorPickerObserver {
                override fun onColorPicked(color: Int) {
                    // Only a confirmed color is stored and shown on the swatch; onColorChanged
                    // below only logs.
                    editConfig.bgColor = color
                    view.setBackgroundColor(color)
                }

                fun onColorChanged(argb: Int, fromUser: Boolean) {
                    Logger.info("on bgColor$argb, fromUser:$fromUser")
                }
            })
    }

    private fun startConvert() {
        val outputFormat = OutputFormat.fromName(editConfig.format)
        val config = ConvertConfig(outputFormat, mediaList)
        // The quality value is placed in maxSize, which ConvertImpl passes to BitmapEncoder and
        // PdfWriter as their size argument.
        config.maxSize = editConfig.imageQuality
        // 用于存放gif背景或者png透明转jpg的背景
        config.quality = editConfig.bgColor
        // 图片保存的名字
        config.fileName = editConfig.fileName
        // The result screen receives the finished ConvertConfig and does the conversion from
        // there.
        ConvertResultActivity.start(this, config)
    }
}
