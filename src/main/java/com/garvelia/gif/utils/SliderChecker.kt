package com.garvelia.gif.utils

import com.google.android.material.slider.Slider
import kotlin.math.round

object SliderChecker {
    /**
     * Sets slider to value rounded to its step and kept in its range, and returns what was set.
     */
    fun snapToStep(slider: Slider, value: Float): Float {
        val start = slider.valueFrom
        val step = slider.stepSize
        val newValue = if (step > 0) {
            // kotlin.math.round sends ties to even, so from 0 with step 0.5, a value of 1.25 snaps
            // to 1.0.
            val steps = round((value - start) / step)
            start + (steps * step)
        } else {
            value // 如果没有设置步长，保持原值
        }
        // 确保值在有效范围内
        slider.value = newValue.coerceIn(slider.valueFrom, slider.valueTo)
        return slider.value
    }
}
