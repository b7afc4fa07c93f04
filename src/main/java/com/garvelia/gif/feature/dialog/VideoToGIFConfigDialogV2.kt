/*
 * Collects GIF export settings for a video in a bottom dialog: an output size from a 1–10 scale
 * slider or an explicit customSize, a frame rate taken from FPS_CHOICES and capped at the source
 * rate, and a speed factor. The slider and button listeners write scaleValue and speedFactor, then
 * refresh the size and speed labels, the speed button colour and the warning icon, which all read
 * that shared state. onCreate must run before any helper, since it inflates binding and sets
 * fpsOptions and selectedFps. Saving reads the name field, converts the settings, hands them to
 * saveCallback and dismisses.
 */
package com.garvelia.gif.feature.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lorretec.FormatX
import com.lorretec.file.FileNameWrapper
import com.google.android.material.color.MaterialColors
import com.garvelia.R
import com.garvelia.databinding.GifDialogVideoToGifSaveConfigBinding
import com.garvelia.gif.feature.VideoConvertAction
import com.garvelia.gif.model.FpsOption
import unnamed.VideoConfigLambda
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.sqrt

class VideoToGIFConfigDialogV2(
    private val context: Context,
    private val videoWidth: Int,
    private val videoHeight: Int,
    private val fileName: String,
    private val durationSeconds: Float,
    private val sourceFps: Int,
    private val saveCallback: VideoConvertAction,
) : Dialog(context, R.style.GifBottomDialogTheme_features) {

    // region 变量
    internal lateinit var binding: GifDialogVideoToGifSaveConfigBinding
    // Explicit output size (width, height); when null the scale slider value is used
    var customSize: Pair<Int, Int>? = null
    private lateinit var fpsOptions: ArrayList<FpsOption>
    internal lateinit var selectedFps: FpsOption
    /**
     * Scale in tenths of the source size: 10 is full size and 5 is half.
     */
    private var scaleValue = 10f
    /**
     * Multiplies the selected fps to give the output frame rate.
     */
    private var speedFactor = 1.0f
    // endregion

    // region 方法
    private fun estimatedFrameCount(): Int = (durationSeconds * selectedFps.fps).toInt()

    /**
     * Truncates each side, e.g. a 1920x1080 video at scale 5 gives "960 x 540  (50%)".
     */
    private fun buildSizeLabel(scale: Float): String {
        val w = (videoWidth * (scale / 10f)).toInt()
        val h = (videoHeight * (scale / 10f)).toInt()
        return "$w x $h  (${(scale / 10f * 100).toInt()}%)"
    }

    /**
     * The duration shows at most one decimal, e.g. 12.34 becomes "12.3", next to the frame count
     * at the selected fps.
     */
    internal fun buildInfoText(): String {
        val durationStr = DecimalFormat("#.#").format(durationSeconds)
        val frameCount = estimatedFrameCount()
        return context.getString(
            R.string.video_to_gif_info,
            durationStr,
            frameCount,
        )
    }

    /**
     * The scale factor comes from the customSize width ratio when one is set, otherwise scaleValue
     * / 10. The output rate is the selected fps times speed, rounded, so 10 fps at 1.5x gives 15,
     * and the unscaled fps is passed as well.
     */
    private fun saveGif(close: Boolean) {
        val fileName = (binding.fileNameText.text.toString().trim())
        val scaleFactor = customSize?.let {
            (it.first / videoWidth.toFloat()).toFloat()
        } ?: run {
            (scaleValue / 10f)
        }
        val frameRate = (selectedFps.fps * speedFactor).roundToInt()
        this.saveCallback.invoke(
            close,
            fileName + ".gif",
            scaleFactor,
            frameRate,
            selectedFps.fps,
        )
        dismiss()
    }

    internal fun updateWarningColor() {
        // Over 300 estimated frames triggers the warning colour, e.g. 40 s at 10 fps gives 400.
        val isOverWarning = estimatedFrameCount() > 300
        if (isOverWarning) {
            val colorRes = R.attr.colorError
            // colorError is a theme attribute, so it is resolved through the button's theme, while
            // the normal colour is a plain colour resource.
            val colorAttr = MaterialColors.getColor(binding.speedPlusButton, colorRes)
            binding.speedPlusButton.setTextColor(colorAttr)
        } else {
            val colorRes = R.color.color_primary
            binding.speedPlusButton.setTextColor(context.getColor(colorRes))
        }
    }

    internal fun updateSpeedLabel() {
        val fps = (selectedFps.fps * speedFactor).roundToInt()
        val speedStr = FormatX.formatFloat(speedFactor) + "x"
        val fpsStr = context.getString(R.string.fps_format, fps)
        binding.speedText.text = "$speedStr ($fpsStr)"
    }

    /**
     * Scales frames/300 by the geometric mean side over 720 and shows the icon above 1. At 300
     * frames, 960x540 gives exactly 1 and stays hidden, while 1280x720 gives about 1.33 and shows
     * it. INVISIBLE keeps the icon's layout space.
     */
    internal fun updateWarningVisibility() {
        val frameCount = estimatedFrameCount()
        val f = frameCount / 300f
        val sf = customSize?.run { first } ?: (scaleValue / 10f * videoWidth).toInt()
        val sh = customSize?.run { second } ?: (scaleValue / 10f * videoHeight).toInt()
        val maxFrameCount = (sqrt(sf.toDouble() * sh).toFloat() / 720 * f)
        val isVisible = maxFrameCount > 1f
        binding.warningButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
    // endregion

    // region 实现父类方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GifDialogVideoToGifSaveConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Anchors the dialog to the bottom edge at full width.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // 构建帧率选项
        val availableFps = FPS_CHOICES.filter { it <= sourceFps }.ifEmpty { FPS_CHOICES }
        // Picks the option nearest 10 fps, e.g. a source rate of 8 leaves 1, 3 and 5 and picks 5.
        val defaultFps = availableFps.minByOrNull { abs(it - 10) }

        fpsOptions = availableFps.map { fps ->
            val label = if (fps == 1) context.getString(R.string.fps_one) else context.getString(
                R.string.fps_option,
                fps,
            )
            val isDefault = fps == defaultFps
            val frameCount = (durationSeconds * fps).toInt()
            FpsOption(
                fps,
                label,
                isExceeded = frameCount > 300,
                isRecommended = isDefault,
                estimatedFrames = frameCount,
            )
        }.let { ArrayList(it) }
        // The same nearest-to-10 rule, so the starting selection is the option marked as
        // recommended.
        selectedFps = fpsOptions.minByOrNull { abs(it.fps - 10) } ?: fpsOptions.first()

        // 绑定滑块事件
        binding.scaleSlider.setLabelFormatter {
            "${it.toInt()}/10"
        }
        // Only the icon is refreshed here, because the warning colour depends on the frame count
        // and not on the scale.
        binding.scaleSlider.addOnChangeListener { _, value, _ ->
            scaleValue = value
            binding.sizeText.text = buildSizeLabel(scaleValue)
            updateWarningVisibility()
        }
        // 绑定按钮事件
        binding.scaleMinusLayout.setOnClickListener {
            // Steps the scale down by one and stops at 1.
            val v = (binding.scaleSlider.value - 1).coerceIn(1.0f, 10.0f)
            binding.scaleSlider.value = v
            scaleValue = v
            binding.sizeText.text = buildSizeLabel(scaleValue)
            updateWarningColor()
            updateWarningVisibility()
        }
        binding.speedSlider.setLabelFormatter {
            FormatX.formatFloat(it).toString() + "x"
        }
        binding.speedSlider.addOnChangeListener { _, value, _ ->
            speedFactor = value
            updateSpeedLabel()
            updateWarningColor()
            updateWarningVisibility()
        }
        // 绑定按钮事件
        binding.speedMinusButton.setOnClickListener {
            // Steps by 0.1 and stays within the slider's own bounds.
            val v = (binding.speedSlider.value - 0.1f).coerceIn(binding.speedSlider.valueFrom, binding.speedSlider.valueTo)
            binding.speedSlider.value = v
            speedFactor = v
            updateSpeedLabel()
            updateWarningColor()
            updateWarningVisibility()
        }
        binding.speedPlusButton.setOnClickListener {
            val v = (binding.speedSlider.value + 0.1f).coerceIn(binding.speedSlider.valueFrom, binding.speedSlider.valueTo)
            binding.speedSlider.value = v
            speedFactor = v
            updateSpeedLabel()
            updateWarningColor()
            updateWarningVisibility()
        }
        binding.saveLayout.setOnClickListener {
            saveGif(false)
        }
        binding.saveLocalLayout.setOnClickListener {
            saveGif(true)
        }

        // 初始化UI
        binding.fileNameText.setText(FileNameWrapper(fileName).baseName)
        binding.fpsText.text = selectedFps.desc
        // The frame-rate row opens the options (FpsAdapter); a pick goes through VideoConfigLambda.
        binding.fpsText.setOnClickListener {
            val sheet = com.google.android.material.bottomsheet.BottomSheetDialog(context)
            val list = androidx.recyclerview.widget.RecyclerView(context)
            list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            // A pick is passed to VideoConfigLambda with this dialog, and then the sheet closes.
            list.adapter = FpsAdapter(fpsOptions) { VideoConfigLambda(this, 0).invoke(it); sheet.dismiss() }
            sheet.setContentView(list)
            sheet.show()
        }
        updateSpeedLabel()

        val longSide = maxOf(videoWidth, videoHeight)
        // Picks the smallest tenth step whose long side is at least 640, e.g. 1920 gives
        // 640/1920*10 = 3.33, ceiled to 4, which is 768 px.
        scaleValue = if (longSide > 640) {
            ceil(640f / longSide * 10f).toInt().coerceIn(1, 10).toFloat()
        } else {
            10f
        }
        // The slider receives a whole step between 1 and 10.
        binding.scaleSlider.value = scaleValue.coerceIn(1f, 10f).roundToInt().toFloat()
        binding.sizeText.text = buildSizeLabel(scaleValue)

        binding.speedSlider.value = speedFactor
        binding.infoText.text = buildInfoText()

        // Runs once the starting state is set, so the first display matches it.
        updateWarningColor()
        updateWarningVisibility()
    }
    // endregion

    companion object {
        @JvmField
        val FPS_CHOICES = listOf(1, 3, 5, 10, 15, 20, 24, 25, 30)
    }
}
