/*
 * Turns a 0–1 slider value into a whole percent, for example 0.756 gives 76 and "76%", and offers
 * that text as the slider's label formatter.
 */
package com.media.images.imgconvert

import com.google.android.material.slider.LabelFormatter
import kotlin.math.roundToInt

/** The quality slider's value (0-1) as a percent. */
object QualityFormatter {

    fun toQuality(value: Float): Int = (value * 100).roundToInt()

    fun toPercentText(value: Float): String = "${toQuality(value)}%"

    fun labelFormatter(): LabelFormatter = LabelFormatter { toPercentText(it) }
}
