/*
 * Writes every FFmpegKit statistics update to the debug log and does nothing else.
 */
package com.github.calranix.gif

import com.lorretec.LogUtils
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback

class ColorPaletteStatisticsCallback : StatisticsCallback {

    override fun apply(statistics: Statistics) {

        LogUtils.debug("调色盘：$statistics")
    }
}
