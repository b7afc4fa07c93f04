/*
 * Extracts JPEG thumbnails from a video at given millisecond offsets on the IO dispatcher and
 * returns the paths written. Each call opens one MediaMetadataRetriever and releases it before
 * returning or throwing. Each frame is scaled to a fixed width, saved as thumb_<index>.jpg in
 * outputDir and reported to an optional ThumbnailListener. Cancellation is checked before each
 * frame, and files already written are deleted when it is caught.
 */
package com.media.images.core

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.lorretec.LogUtils as Logger
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object VideoThumbnailExtractor {

    interface ThumbnailListener {
        fun onThumbnailReady(index: Int, total: Int, path: String)
    }

    /**
     * 提取视频缩略图（可取消）
     * @param context 上下文
     * @param videoUri 视频URI
     * @param timesMs 需要提取的时间点（毫秒）
     * @param outputDir 输出目录
     * @param width 缩略图宽度
     * @param listener 进度监听器
     */
    suspend fun extractThumbnailsSync(
        context: Context,
        videoUri: Uri,
        timesMs: List<Long>,
        outputDir: File,
        width: Int = 400,
        listener: ThumbnailListener? = null
    ): List<String> = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        // If the source can't be opened, the retriever is released here, because the finally block
        // below isn't reached yet.
        try {
            retriever.setDataSource(context, videoUri)
        } catch (e: Throwable) {
            retriever.release()
            throw e
        }
        if (!outputDir.exists()) outputDir.mkdirs()
        val result = mutableListOf<String>()
        try {
            timesMs.forEachIndexed { index, timeMs ->
                ensureActive() // 支持协程取消
                // Offsets are multiplied by 1000 because getFrameAtTime takes microseconds. A null
                // frame is skipped, so the result can be shorter than timesMs and file indexes can
                // have gaps.
                val bitmap = retriever.getFrameAtTime(
                    timeMs * 1000,
                    MediaMetadataRetriever.OPTION_CLOSEST
                ) ?: return@forEachIndexed
                val scaled = scaleBitmap(bitmap, width)
                val file = File(outputDir, "thumb_$index.jpg")
                if (file.exists()) file.delete()
                file.outputStream().use { out ->
                    scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                result.add(file.absolutePath)
                if (isActive) listener?.onThumbnailReady(index, timesMs.size, file.absolutePath)
            }
        } catch (e: CancellationException) {
            // 取消时清理已生成的缩略图
            Logger.log("extractThumbnailsSync canceled.")
            result.forEach { path -> File(path).delete() }
        } finally {
            retriever.release()
        }
        result
    }

    private fun scaleBitmap(bitmap: Bitmap, width: Int): Bitmap {
        // Height keeps the source aspect ratio: a 1920x1080 frame at width 400 gives 400 * 0.5625
        // = 225.
        val height = (width * (bitmap.height / bitmap.width.toFloat())).toInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
