/*
 * Shows a bottom panel whose slider picks a playback speed from a fixed 59-step table and passes
 * changes to GifMakerActivity through onSpeedDelayChange. The slider holds a 1-based position into
 * SPEED_VALUES, and its change listener turns that position back into the speed field and the
 * label. Drags apply the new speed at once, the minus and plus buttons move one position and apply
 * it themselves, and Done closes the panel.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.garvelia.R
import com.garvelia.databinding.GifMakerSpeedBinding
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper

import kotlin.math.abs

class SpeedBottomActionDialog(
    parent: ViewGroup,
    val activity: GifMakerActivity
) : BottomViewDialog(parent) {

    private var binding: GifMakerSpeedBinding? = null
    /**
     * Holds the last speed picked; once the slider has set it, it is a table entry, but it starts
     * from the stored config, which may lie between entries.
     */
    private var speed = 2.0f
    private val heightHelper = BottomHeightHelper(activity)

    companion object {
        /**
         * 速度值映射数组
         * - index 0-9:   0.1 ~ 1.0，步进 0.1
         * - index 10-58: 2 ~ 50，步进 1
         */
        val SPEED_VALUES: FloatArray by lazy {
            val values = mutableListOf<Float>()

            // 0.1 ~ 1.0，步进 0.1（10个值）
            for (i in 0..9) {
                values.add(0.1f + i * 0.1f)
            }

            // 2 ~ 50，步进 1（49个值）
            for (i in 2..50) {
                values.add(i.toFloat())
            }

            values.toFloatArray()
        }

        // Values from 10 up print with no decimals and all lower ones with one, so 0.5 gives
        // "0.5", 2 gives "2.0" and 12 gives "12".
        fun formatSpeed(value: Float): String {
            return when {
                value < 1.0f -> String.format("%.1f", value)  // 0.1, 0.2, ..., 0.9
                value >= 10.0f -> String.format("%.0f", value) // 10, 11, ..., 50
                else -> String.format("%.1f", value)          // 1.0 ~ 9.9
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): LinearLayout {
        val b = GifMakerSpeedBinding.inflate(inflater, parent, false)
        binding = b

        speed = activity.gifMakerHolder.config.speedFPS.takeIf { it in 0.1f..50f } ?: 2.0f

        // Slider positions start at 1, so position 1 maps to index 0 and shows "0.1x"; the
        // formatter and the listener both subtract one.
        b.slider.setLabelFormatter { value -> "${formatSpeed(SPEED_VALUES[value.toInt() - 1])}x" }
        // Also runs for programmatic setValue calls, which pass fromUser false, so those update
        // speed and the label without telling the activity.
        b.slider.addOnChangeListener { _, value, fromUser ->
            speed = SPEED_VALUES[value.toInt() - 1]
            updateSpeedLabel()
            if (fromUser) {
                activity.onSpeedDelayChange(speed)
            }
        }

        b.ivDecrease.setOnClickListener {
            val currentValue = b.slider.value
            if (currentValue > 1) {
                b.slider.setValue(currentValue - 1)
                // setValue reports fromUser = false, so the step applies the speed as a drag does.
                activity.onSpeedDelayChange(speed)
            }
        }

        b.ivIncrease.setOnClickListener {
            val currentValue = b.slider.value
            // SPEED_VALUES.size (59) is the highest slider position, so plus stops there just as
            // minus stops at 1.
            if (currentValue < (SPEED_VALUES.size)) {
                b.slider.setValue(currentValue + 1)
                activity.onSpeedDelayChange(speed)
            }
        }

        b.titleView.setOnDoneClickListener {
            dismiss()
            b.slider.setValue(sliderIndex(speed))
            updateSpeedLabel()
        }

        // 设置初始 Slider 值
        b.slider.setValue(sliderIndex(speed))
        updateSpeedLabel()

        // The range ends read "0.1" and "50".
        b.tvMinSpeed.text = SPEED_VALUES.first().toString()
        b.tvMaxSpeed.text = SPEED_VALUES.last().toInt().toString()

        return b.rootLayout
    }

    override fun getContentHeight(): Int = heightHelper.expandedHeight

    // The slider's 1-based index of the entry nearest [value]. For example, a stored 3.4 matches 3
    // at index 11, so the slider is set to 12.
    private fun sliderIndex(value: Float): Float {
        val clampedSpeed = value.coerceIn(0.1f, 50f)
        val closestIndex = SPEED_VALUES.withIndex()
            .minByOrNull { abs(it.value - clampedSpeed) }
            ?.index ?: 0
        return (closestIndex + 1).toFloat()
    }

    private fun updateSpeedLabel() {
        binding?.tvSpeed?.text = "${formatSpeed(speed)} ${activity.getString(R.string.text_times)}"
    }
}
