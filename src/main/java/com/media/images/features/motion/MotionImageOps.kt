package com.media.images.features.motion

import android.content.Context
import android.net.Uri
import com.lorretec.AndroidStorage
import java.io.File
import java.io.RandomAccessFile

/**
 * File steps of splitting a motion photo: the still is the file without its last videoOffset
 * bytes, the video is those bytes.
 */
object MotionImageOps {

    fun copyMotionFile(context: Context, uri: Uri, file: File) {
        AndroidStorage.copyToFile(context.contentResolver, uri, file)
    }

    fun extractImage(inputFile: File, outputFile: File, videoOffset: Long) {
        copyRange(inputFile, outputFile, 0, inputFile.length() - videoOffset)
    }

    fun extractVideo(inputFile: File, outputFile: File, videoOffset: Long) {
        copyRange(inputFile, outputFile, inputFile.length() - videoOffset, videoOffset)
    }

    private fun copyRange(inputFile: File, outputFile: File, start: Long, count: Long) {
        RandomAccessFile(inputFile, "r").use { input ->
            input.seek(start)
            outputFile.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                var left = count
                while (left > 0) {
                    val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    left -= n
                }
            }
        }
    }

    /** Copies file into the gallery folder dir as displayName; the file is deleted afterwards when deleteFile is set. */
    fun saveToMediaStore(context: Context, dir: String, displayName: String, file: File, deleteFile: Boolean): Uri? {
        val uri = AndroidStorage.saveFile(context.contentResolver, file, dir, displayName)
        if (deleteFile) file.delete()
        return uri
    }
}
