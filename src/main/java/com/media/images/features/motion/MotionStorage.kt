package com.media.images.features.motion

import android.content.Context
import java.io.File

/**
 * Work files of the motion photo screens, in the cache folder "motion".
 */
object MotionStorage {

    private fun dir(context: Context): File = File(context.cacheDir, "motion").apply { mkdirs() }

    fun makeFile(context: Context, name: String): File = File(dir(context), name)

    fun clear(context: Context) {
        dir(context).listFiles()?.forEach { it.delete() }
    }
}
