package com.lorretec.file

import java.io.File

object FileX {
    /**
     * Deletes file, or dir with everything in it; true when nothing is left.
     */
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()

    /**
     * Deletes what dir holds and keeps dir itself.
     */
    fun clearDir(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Leaves dir existing and empty.
     */
    fun prepareDir(dir: File) {
        clearDir(dir)
        dir.mkdirs()
    }
}
