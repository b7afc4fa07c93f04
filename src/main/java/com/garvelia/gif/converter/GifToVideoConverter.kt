/*
 * Converts one GIF, described by a ParamsGifToVideo, into an MP4 inside the batch-converter
 * framework, and reports progress through the supplied callback. convertItem chooses an encoder
 * from params.mode and writes the video into a cache subdirectory. A non-empty result is then
 * handed to AndroidStorage.saveFile, and the returned Uri becomes a single result. Encoder
 * exceptions, and output that is empty or not saved, both become a Failure result, while a params
 * value of any other type throws. itemCount reports one item for every params value.
 */
package com.garvelia.gif.converter

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.text.format.DateFormat
import com.lorretec.AndroidStorage
import com.github.calranix.AbsBatchConverter
import com.github.calranix.ConvertProgress
import com.github.calranix.ConvertResult
import com.garvelia.common.ImageCacheUtils
import com.garvelia.core.mp4.BitmapToMp4Encoder
import com.garvelia.gif.GifHelper
import com.garvelia.gif.model.ParamsGifToVideo
import com.garvelia.gif.proc.MyAbsNativeBitmapToMp4Encoder
import java.io.File

class GifToVideoConverter : AbsBatchConverter() {

    private var currentEncoder: Any? = null

    override fun convertItem(
        context: Context,
        params: Parcelable,
        index: Int,
        progressCallback: (ConvertProgress) -> Unit
    ): ConvertResult? {
        return when (params) {
            is ParamsGifToVideo -> {
                val cr = context.getContentResolver()
                // Without a given filename, the name takes the form yyyyMMdd_HHmmss.mp4 from the
                // current time, so two calls within the same second produce the same name.
                val filename = params.filename
                    ?: (DateFormat.format("yyyyMMdd_HHmmss", System.currentTimeMillis()).toString() + ".mp4")
                val outDir = ImageCacheUtils.getOrCreateGifSubdir(context, "2video")
                val videoFile = File(outDir, filename)

                val convertProgressListener = ConvertItemProgressListener(progressCallback)

                try {
                    // A positive mode selects the BitmapToMp4Encoder path, and zero or a negative
                    // mode selects the native encoder. In both paths the listener is attached
                    // before encode runs, so every percent the encoder reports reaches
                    // progressCallback.
                    if (params.mode > 0) {
                        val legacyParams = params
                        currentEncoder = BitmapToMp4Encoder().also { enc ->
                            enc.progressListener = convertProgressListener
                            enc.encode(cr, legacyParams, videoFile.absolutePath)
                        }
                    } else {
                        // 默认使用 MyAbsNativeBitmapToMp4Encoder（原生编码）
                        val enc = MyAbsNativeBitmapToMp4Encoder(
                            cr,
                            params,
                            videoFile.absolutePath
                        )
                        enc.progressListener = convertProgressListener
                        enc.encode()
                        currentEncoder = enc
                    }
                } catch (e: Exception) {
                    // An exception from either encoder ends the item here with a Failure that
                    // carries the exception; the output file is neither checked nor saved.
                    e.printStackTrace()
                    return ConvertResult.Failure(e)
                }

                var outUri: Uri? = null
                // Only a file that exists and holds at least one byte goes to storage; otherwise
                // outUri stays null and the item fails below.
                if (videoFile.exists() && videoFile.length() > 0) {
                    outUri = AndroidStorage.saveFile(cr, videoFile, GifHelper.getSaveFolderName(), filename)
                }
                // Runs after the save attempt whether or not it succeeded, but never on the
                // exception path, which has already returned.
                ImageCacheUtils.logDirDeleted(outDir)

                if (outUri != null) {
                    ConvertResult.Single(outUri)
                } else {
                    ConvertResult.Failure(Throwable("GIF to video conversion failed"))
                }
            }
            else -> {
                val msg = "Invalid params type for GifToVideoConverter"
                // Params of any other type are a caller error and escape as an exception rather
                // than a Failure result.
                throw IllegalArgumentException(msg)
            }
        }
    }

    /**
     * Each params value counts as a single item, whatever its type.
     */
    override fun itemCount(params: Parcelable): Int = 1

    override fun cancel() {
    }
}
