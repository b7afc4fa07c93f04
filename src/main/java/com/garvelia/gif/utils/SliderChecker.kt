package com.garvelia.gif.utils

import com.google.android.material.slider.Slider
import kotlin.math.round

object SliderChecker {
    fun Slider.snapToStep(value: Float) {
        val start = valueFrom
        val step = stepSize
        val newValue = if (step > 0) {
            // kotlin.math.round sends ties to even, so from 0 with step 0.5, a value of 1.25 snaps
            // to 1.0.
            val steps = round((value - start) / step)
            start + (steps * step)
        } else {
            value // 如果没有设置步长，保持原值
        }
        // 确保值在有效范围内
        this.value = newValue.coerceIn(valueFrom, valueTo)
    }
}
