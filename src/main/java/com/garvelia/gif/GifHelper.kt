/*
 * Holds shared GIF helpers: wiping the gif_convert cache folder, naming the DCIM sub-folder that
 * results are saved under, and reporting non-crash errors both to the log and to CrashReport.
 */
package com.garvelia.gif

import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import com.lorretec.LogUtils
import com.lorretec.file.FileX
import com.lorretec.media.StandardDirectoryImage
import com.tencent.bugly.crashreport.CrashReport

import java.io.File

object GifHelper {
    /**
     * 清理转换用的缓存
     */
    fun clearConvertCache(context: Context) {
        val dir = File(context.cacheDir, "gif_convert")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        FileX.deleteDir(dir)
    }

    /**
     * From Android 10 (Q) on, this returns a path relative to DCIM. Earlier versions get an
     * absolute path, with the folder created if needed, or an empty string when mkdirs fails.
     */
    fun getSaveFolderPath2(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_DCIM + File.separator + "GIF制作星"
        } else {
            val rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
            val file = File(rootPath + File.separator + "GIF制作星" + File.separator)
            if (!file.exists() && !file.mkdirs()) {
                LogUtils.warn("APPHolder getSaveFolderPath() mkdirs failed.")
                return ""
            }
            file.absolutePath
        }
    }

    fun getSaveFolderName(): String {
        val path = StandardDirectoryImage.DCIM.path
        val appName = "GIF制作星"
        // appName is a fixed non-empty literal, so the result is always the DCIM path plus that
        // folder name.
        val folder3 = if (!TextUtils.isEmpty(appName)) path + File.separator + appName else path
        return folder3
    }


    /**
     * 上报非崩溃类的错误信息
     */
    fun reportErrorMessage(message: String) {
        LogUtils.error("PE-> $message")
        CrashReport.postCatchedException(Throwable(message))
    }

    fun reportError(e: Throwable) {
        LogUtils.error("PE-> ${e.message}")
        CrashReport.postCatchedException(e)
    }

}
