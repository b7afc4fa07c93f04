package com.media.images.core

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.lorretec.LogUtils
import java.io.File

/**
 * Frames of a video as bitmaps or cover files (MediaMetadataRetriever).
 */
object FrameCoverExporter {

    /** The frame closest to timeMs, or null. */
    fun extractFrame(context: Context, uri: Uri, timeMs: Long): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            LogUtils.error("FrameCoverExporter: frame at $timeMs failed: ${e.message}")
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * The frame at timeMs as a JPEG in outputDir (cover_<timeMs>.jpg); thumbSize is the JPEG
     * quality. Null when there is no frame.
     */
    fun exportCover(context: Context, sourceUri: Uri, timeMs: Long, outputDir: File, thumbSize: Int): File? {
        val bitmap = extractFrame(context, sourceUri, timeMs) ?: return null
        outputDir.mkdirs()
        val file = File(outputDir, "cover_$timeMs.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, thumbSize, it) }
        return file
    }
}
