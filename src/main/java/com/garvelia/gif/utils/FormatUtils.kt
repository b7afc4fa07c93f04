/*
 * Formats GIF file names and millisecond durations as text with a tenths-of-a-second digit, always
 * using English digits. The duration formatters truncate with integer division, so time below a
 * tenth is dropped rather than rounded.
 */
package com.garvelia.gif.utils

import android.text.format.DateFormat
import com.lorretec.media.MimeType
import java.util.Locale

object FormatUtils {
    /**
     * 生成带时间戳的 GIF 文件名
     */
    fun generateGifFileName(): String {
        val format = "gif"
        val fileName = MimeType.getExtension("image/$format")
        val timeStamp = DateFormat.format("yyyyMMdd_HHmmss", System.currentTimeMillis()).toString()
        return "$timeStamp.$fileName"
    }

    /**
     * Splits millis into clock fields, so 3_723_456 gives 1 h, 2 min, 3 s and tenth 4, printed as
     * "1:02:03.4"; hours wrap at 24.
     */
    fun formatDuration(millis: Long): String {
        val seconds = (millis / 1000 % 60).toInt()
        val minutes = (millis / (1000 * 60) % 60).toInt()
        val hours = (millis / (1000 * 60 * 60) % 24).toInt()
        val result = millis % 1000
        // Tenths digit: 456 ms left over becomes 4.56 and truncates to 4.
        val total = (0.0f + result / 100.0F).toInt()

        var time: String
        if (hours > 0) {
            if (hours > 9) {
                time = String.format(
                    Locale.ENGLISH,
                    "%02d:%02d:%02d" + ".%d",
                    hours,
                    minutes,
                    seconds,
                    total
                )
            } else {
                time = String.format(
                    Locale.ENGLISH,
                    "%d:%02d:%02d" + ".%d",
                    hours,
                    minutes,
                    seconds,
                    total
                )
            }
        } else {
            // Under an hour the hour field is left out, so 65_250 ms prints "01:05.2".
            time = String.format(Locale.ENGLISH, "%02d:%02d" + ".%d", minutes, seconds, total)
        }
        return time
    }

    /**
     * Prints total seconds without wrapping into minutes, plus the tenths digit, so 125_600 ms
     * gives "125.6".
     */
    fun formatSeconds(millis: Long): String {
        val seconds = millis / 1000
        val result = millis % 1000
        val total = (0.0f + result / 100.0F).toInt()

        var time: String

        when (seconds.toString().length) {
            1 -> {
                time = String.format(Locale.ENGLISH, "%d" + ".%d", seconds, total)
            }

            2 -> {
                time = String.format(Locale.ENGLISH, "%02d" + ".%d", seconds, total)
            }

            3 -> {
                time = String.format(Locale.ENGLISH, "%03d" + ".%d", seconds, total)
            }

            4 -> {
                time = String.format(Locale.ENGLISH, "%04d" + ".%d", seconds, total)
            }

            else -> {
                time = String.format(Locale.ENGLISH, "%05d" + ".%d", seconds, total)
            }
        }

        return time
    }
}
