/*
 * Names GIF files after the current time to the second, so calls within one second return equal
 * names.
 */
package com.garvelia.gif.utils

import android.text.format.DateFormat

/**
 * 通用文件相关工具类，提供文件命名、格式化等功能
 */
object FilenameUtils {
    /**
     * 生成 GIF 文件名
     * @return 带时间戳的文件名，格式：yyyyMMdd_HHmmss.gif
     */
    fun generateFileName(): String {
        val timeStamp = DateFormat.format("yyyyMMdd_HHmmss", System.currentTimeMillis()).toString()
        return "$timeStamp.gif"
    }
}
