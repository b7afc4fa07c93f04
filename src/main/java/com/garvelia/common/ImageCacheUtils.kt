/*
 * Resolves paths under the app's private files directory, inside a gif folder that is created on
 * demand. Gif files, per-name subfolders and their frames folders are returned as File objects
 * whether or not mkdirs succeeded. Only the frames folder reports a failed creation, to the log
 * and the crash reporter. The palette path is cleared of any existing file before it is returned.
 */
package com.garvelia.common

import android.content.Context
import com.lorretec.LogUtils
import com.lorretec.file.FileX
import com.tencent.bugly.crashreport.CrashReport
import java.io.File

object ImageCacheUtils {

    /**
     * Only the folder is created; the returned file may not exist yet.
     */
    fun getGifFile(context: Context, name: String): File {
        val dir = File(context.filesDir, "gif")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, name)
    }

    fun getOrCreateGifSubdir(context: Context, name: String): File {
        val gifDir = File(context.filesDir, "gif")
        if (!gifDir.exists()) {
            gifDir.mkdirs()
        }
        val subDir = File(gifDir, name)
        if (!subDir.exists()) {
            subDir.mkdirs()
        }
        return subDir
    }

    fun getFramesDir(file: File): File {
        val result = File(file, "frames")
        if (!result.exists()) {
            result.mkdirs()
            if (!result.exists()) {
                val suc = "create files dir failed."
                LogUtils.error(suc)
                CrashReport.postCatchedException(Throwable("createGifMakerFramesFolder failed: $suc"))
            }
        }
        return result
    }

    fun getPaletteFile(context: Context): File {
        val gifDir = File(context.filesDir, "gif")
        if (!gifDir.exists()) {
            gifDir.mkdirs()
        }
        val file = File(gifDir, "palette.png")
        // Deleting first hands callers a path with no leftover palette, unless the delete itself
        // fails.
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    fun logDirDeleted(file: File) {
        LogUtils.debug("ImageCacheUtils: delete dir finished: " + FileX.deleteDir(file))
    }
}
