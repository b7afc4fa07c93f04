/*
 * Formats a millisecond duration as a clock-style string.
 */
package com.lorretec.utils

import java.util.Locale

object TimeUtils {
    /**
     * 示例：
4分钟格式：04:00
35分钟格式：35:00
小时如果是超过9的，格式如11:20:06。
     */
    /**
     * @param duration
     * 时长
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Hours wrap at 24, so 25 hours (90,000,000 ms) prints 1:00:00. Examples: 240,000 ms gives
        // 04:00, and 5 hours gives 5:00:00 with no leading zero on the hour.
        val second: Long = (duration / 1000) % 60
        val minute: Long = (duration / (1000 * 60)) % 60
        val hour: Long = (duration / (1000 * 60 * 60)) % 24
        return if (hour > 0) {
            if (hour > 9) {
                String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second)
            } else {
                String.format(Locale.ENGLISH, "%d:%02d:%02d", hour, minute, second)
            }
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minute, second)
        }
    }
}
