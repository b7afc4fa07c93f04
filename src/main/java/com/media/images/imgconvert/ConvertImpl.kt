/*
 * Runs a conversion described by a ConvertConfig off the main thread and collects the content URIs
 * of what it saved. Inside one IO-dispatcher block it chooses one of three paths by the output
 * format's name. GIF merges all inputs into one animated file, PDF adds each input as a page of
 * one document, and any other format re-encodes each image on its own. Every path writes bytes
 * through MediaWriter, using ContentValues built for the output directory and a file name that
 * falls back to a timestamp. Failures are logged and skipped, so the returned ConvertResult may
 * hold fewer URIs than inputs, or none at all.
 */
package com.media.images.imgconvert

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.media.images.OutputPathHolder
import com.media.images.imgconvert.model.ConvertConfig
import com.lorretec.LogUtils as Logger
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorretec.media.query.UriQueryManager

/**
 * Image convert implementation
 */
class ConvertImpl {
    /**
     * Convert image by config
     */
    suspend fun convert(
        context: Context,
        config: ConvertConfig,
        progressListener: ProgressListener? = null
    ): ConvertResult {
        // Created outside withContext so that an early return@withContext still returns this
        // result, empty or partly filled.
        val result = ConvertResult()
        withContext(context = Dispatchers.IO) {
            val mediaList = config.mediaList
            val format = config.outputFormat
            val maxFileSize = config.maxSize
            // config.quality holds the background color that the configuration screen stores
            // there.
            val splashColor = config.quality
            var targetFileName = config.fileName
            // A blank name is replaced with a time-based name built from the current milliseconds.
            if (targetFileName.isEmpty()) {
                targetFileName = FileNameUtils.timeFileName(System.currentTimeMillis())
            }
            // The path is chosen by comparing the format's name string; anything other than GIF or
            // PDF goes to the per-image branch.
            if (format.name == "GIF") {
                // 保存GIF
                val gifEncoder = GifEncoder()
                gifEncoder.quality = splashColor
                gifEncoder.repeatCount = 2

                val imageUris = ArrayList<Uri>()
                for (media in mediaList!!) {
                    imageUris.add(UriResolver.toUri(media))
                }
                // The encoder produces a file path; the file is checked before anything is written
                // to the media store.
                val targetFilePath = gifEncoder.encode(context, imageUris, progressListener)
                val targetFile = File(targetFilePath)
                // A missing or zero-length file ends the whole block, so the result holds no URI.
                if (!targetFile.exists() || targetFile.length() <= 0) {
                    Logger.error("Save gif file failed: ${targetFile.absolutePath}")
                    return@withContext
                }
                val width = gifEncoder.width
                val height = gifEncoder.height
                val fileDir = OutputPathHolder.outputPath()
                val gifType = "image/gif"
                val fileValues = ContentValuesFactory.createImageValues(
                    fileDir, targetFileName, gifType, width, height, 0, targetFile.length()
                )
                // The whole GIF is read into memory because MediaWriter.write takes a byte array.
                val fileBytes = FileInputStream(targetFile).use { it.readBytes() }
                val contentResolver = context.contentResolver
                val imageUri = MediaWriter.write(contentResolver, fileValues, fileBytes)
                // A null URI from the resolver ends the block without adding anything.
                if (imageUri == null) {
                    // 保存失败
                    Logger.error("Save gif uri failed: ${targetFile.absolutePath}")
                    return@withContext
                }
                result.uris.add(imageUri)
            } else if (format.name == "PDF") {
                // 保存为Pdf
                val pdfWriter = PdfWriter(context)
                pdfWriter.quality = splashColor
                pdfWriter.maxSize = maxFileSize
                // Progress is reported before each item with its zero-based index, so three images
                // report 0/3, 1/3 and 2/3.
                for (index in mediaList!!.indices) {
                    progressListener?.onProgress(index, mediaList.size)
                    val media = mediaList[index]
                    // A page that fails to add is logged, and the loop continues with the rest.
                    val isAdded = pdfWriter.addImage(index, UriResolver.toUri(media))
                    if (!isAdded) {
                        Logger.error("Convert: pdf add image failed, image index = $index")
                    }
                }
                // The document bytes are taken only after all pages are added; an empty array
                // means nothing was written.
                val pdfBytes = pdfWriter.outputStream.toByteArray()
                if (pdfBytes.isNotEmpty()) {
                    val pdfDir = OutputPathHolder.pdfDir()
                    val pdfFormat = "application/pdf"
                    val pdfValues = ContentValuesFactory.createPdfValues(
                        pdfDir, targetFileName, pdfFormat, pdfBytes.size
                    )
                    val contentResolver = context.contentResolver
                    val pdfUri = MediaWriter.write(contentResolver, pdfValues, pdfBytes)
                    // A null URI is dropped without a log entry.
                    pdfUri?.let { uri ->
                        result.uris.add(uri)
                    }
                } else {
                    Logger.warn("convert to pdf failed, output stream size is zero. ")
                }
            } else {
                // 批量处理图片转换
                val contentResolver: ContentResolver = context.contentResolver
                for (index in mediaList!!.indices) {
                    progressListener?.onProgress(index, mediaList.size)
                    val media = mediaList[index]
                    val uri = UriResolver.toUri(media)
                    // The query may return null; the image is then encoded without a background
                    // color.
                    val query = UriQueryManager.queryMediaInfo(context, uri, null, false)
                    // A null stream or a failed decode skips this item through continue instead of
                    // ending the batch.
                    val originBitmap = contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it)
                    } ?: continue
                    val imageWidth = originBitmap.width
                    val imageHeight = originBitmap.height
                    // PNG and WebP sources are given the background color, since those formats can
                    // carry transparency.
                    val imageEncoder = if (query != null &&
                        ("image/png".equals(query.mimeType)
                            || "image/webp".equals(query.mimeType))
                    ) {
                        BitmapEncoder(originBitmap, maxFileSize, splashColor)
                    } else {
                        BitmapEncoder(originBitmap, maxFileSize)
                    }
                    // A null encode result skips the write, and the item is left out of the
                    // result.
                    val imageBytes = imageEncoder.encode(format)
                    val mimeType = OutputPathHolder.mimeType(format)
                    if (imageBytes != null) {
                        val imageDir = OutputPathHolder.outputPath()
                        // Built from the decoded bitmap's size, with 0L passed where the GIF path
                        // passes the file length; every image in the batch gets the same
                        // targetFileName.
                        val rotatedBytes = ContentValuesFactory.createImageValues(
                            imageDir,
                            targetFileName,
                            mimeType,
                            imageWidth,
                            imageHeight,
                            0,
                            0L
                        )
                        val imageUri =
                            MediaWriter.write(contentResolver, rotatedBytes, imageBytes.toByteArray())
                        if (imageUri != null) {
                            result.uris.add(imageUri)
                        }
                    }
                }
            }
        }
        return result
    }
}
