/*
 * Turns a gif-maker input into an ordered list of frame image files, wrapped in an
 * InputSourceResult. The input is a saved draft, a GIF uri, a folder of extracted video frames or
 * a list of image uris. extractFrames picks a branch by input type. The GIF, video and image
 * branches clear the frames directory from obtainCacheDir, decode each frame to a Bitmap and write
 * it out as an index-named PNG through saveFrame. The draft branch reuses files already in that
 * directory. Each frame step calls reportProgress, which sends a Processing state to the listener,
 * and most failures come back as an Error result with a localized message instead of being thrown.
 */
package com.garvelia.gif.feature.gifmaker.input

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.lorretec.LogUtils
import com.lorretec.file.FileX
import com.lorretec.media.MimeType
import com.lorretec.utils.BitmapUtils
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.R
import com.garvelia.gif.feature.gifmaker.GifMakeConfigs
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel
import com.garvelia.gif.feature.gifmaker.model.GifMakerInput
import com.garvelia.gif.feature.gifmaker.view.FrameSource

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Locale

import kotlin.math.max

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource

/**
 * gifMakerDir is the working directory whose frames subdirectory holds every frame written or read
 * here; progress callbacks run synchronously on the thread that calls extractFrames.
 */
class InputSourceHelper(
    private val context: Context,
    private val gifMakerDir: File,
    private val processListener: OnProgressUpdateListener
) {

    /**
     * Every branch returns directly, and draftDir is read only by the draft branch, to find
     * config.json.
     */
    fun extractFrames(input: GifMakerInput, draftDir: File): InputSourceResult {
        when (input) {
            is GifMakerInput.FromDraft -> {
                // A missing config.json yields null, and the draft then succeeds with no frames;
                // malformed JSON makes decodeFromString throw, which this method does not catch.
                val draftConfig = File(draftDir, "config.json").let { file ->
                    if (file.exists()) {
                        val text = file.readText()
                        Json.decodeFromString<GifMakeConfigs>(text)
                    } else null
                }

                val srcGifMakerDirName = input.draftId
                // Passes false because the draft's frames already live in this directory, and
                // clearing it would delete the files the draft names.
                val framesDir = obtainCacheDir(false)
                // 草稿目录名称 需要和当前图片制作界面的名称一致
                val gifMakerDirName = gifMakerDir.name
                // Frames are read from the current gifMakerDir, so a draft whose id differs from
                // that directory's name is rejected instead of loading another session's files.
                if (gifMakerDirName != srcGifMakerDirName) {
                    LogUtils.error("draft id: $srcGifMakerDirName, current gifmaker dir: ${gifMakerDir.absolutePath}")
                    return InputSourceResult.Error(context.getString(R.string.gif_make_draft_invalid))
                }
                val localFrames = ArrayList<FrameSource>()
                if (draftConfig != null) {
                    val frameNames = draftConfig.frameNames
                    for (i in frameNames.indices) {
                        val frameName = frameNames[i]
                        val frameFile = File(framesDir, frameName)
                        // Missing files are skipped, so the result can hold fewer frames than
                        // frameNames; with 4 names and the third missing, progress shows 1/4, 2/4,
                        // 4/4.
                        if (frameFile.exists().not()) continue

                        try {
                            localFrames.add(FrameSource(frameFile.absolutePath))
                            reportProgress(i, frameNames.size)
                        } catch (e: FileNotFoundException) {
                            LogUtils.error("extractDraft FileNotFoundException: ${e.message}")
                            val errorMsg = context.getString(R.string.exception_file_not_found, frameName)
                            return InputSourceResult.Error(errorMsg)
                        } catch (e: Exception) {
                            LogUtils.error("extractDraft Exception: ${e.message}")
                            return InputSourceResult.Error(e.message ?: context.getString(R.string.gif_make_failed))
                        }
                    }
                }
                // Hands back the decoded config, or null, together with the frames found.
                return InputSourceResult.SuccessFromDraft(localFrames, draftConfigs = draftConfig)
            }
            is GifMakerInput.FromGif -> {
                // Passes true so frames from a previous, longer input cannot linger beside the new
                // index-named files.
                val outDir = obtainCacheDir(true)
                val gifUri = input.gifUri
                val contentResolver = context.contentResolver

                val inputSrc = InputSource.UriSource(contentResolver, gifUri)
                val gifDecoder: GifDecoder
                try {
                    // Opening fails for unreadable or non-GIF content, which returns an Error
                    // keyed by the uri string.
                    gifDecoder = GifDecoder(inputSrc)
                } catch (e: Exception) {
                    LogUtils.error("GifUriLoadTask open gif uri failed: ${e.message}")
                    return InputSourceResult.Error(
                        context.getString(R.string.exception_file_load_failed, gifUri.lastPathSegment),
                        mediaKey = gifUri.toString()
                    )
                }
                val frames = gifDecoder.numberOfFrames
                val duration = gifDecoder.duration
                // Average per-frame delay in milliseconds using integer division, raised to at
                // least 20: 1000 ms over 10 frames gives 100, and 100 ms over 10 frames gives 10,
                // which becomes 20.
                val frameDelay = max(20, duration / frames)
                LogUtils.debug("Src gif play rate: duration $duration, frames: $frames, frameDelay:$frameDelay")
                // One bitmap is reused for every frame: seekToFrame draws into it and saveFrame
                // writes it to disk before the next frame overwrites it.
                val bitmap = Bitmap.createBitmap(gifDecoder.width, gifDecoder.height, Bitmap.Config.ARGB_8888)
                val localFrames = ArrayList<FrameSource>()
                try {
                    repeat(frames) { i ->
                        reportProgress(i, frames)
                        gifDecoder.seekToFrame(i, bitmap)
                        localFrames.add(bitmap.saveFrame(outDir, i))
                    }
                } finally {
                    gifDecoder.recycle()
                }
                return InputSourceResult.SuccessFromGif(frameDelay, localFrames)
            }
            is GifMakerInput.FromVideo -> {
                val videoFrameExtractDir = input.videoExtraFrameDir
                val outDir = obtainCacheDir(true)

                val localFrames = ArrayList<FrameSource>()
                val start = System.currentTimeMillis()
                // A missing directory gives an empty list and a successful empty result; the sort
                // is by name, so 10.png comes before 2.png unless the names are zero-padded.
                val children = videoFrameExtractDir.listFiles()?.sortedBy { it.name }?.map { it.absolutePath }.orEmpty()
                if (children.isNotEmpty()) {
                    for ((index, filePath) in children.withIndex()) {
                        reportProgress(index, children.size)
                        try {
                            // decodeStream returns null for data it cannot decode, and one such
                            // file fails the whole import.
                            val bitmap = FileInputStream(filePath).use { BitmapFactory.decodeStream(it) }
                            if (bitmap == null) {
                                return InputSourceResult.Error(context.getString(R.string.exception_file_load_failed, filePath))
                            }
                            // Output files are numbered by sorted position, not by the source
                            // names.
                            localFrames.add(bitmap.saveFrame(outDir, index))
                        } catch (e: FileNotFoundException) {
                            LogUtils.error("importFrames FileNotFoundException: ${e.message}")
                            val errorMsg = context.getString(R.string.exception_file_not_found, filePath)
                            return InputSourceResult.Error(errorMsg)
                        } catch (e: Exception) {
                            LogUtils.error("importFrames Exception: ${e.message}")
                            return InputSourceResult.Error(e.message ?: context.getString(R.string.gif_make_failed))
                        }
                    }
                    LogUtils.debug("deal with spent(Frames): ${System.currentTimeMillis() - start} ms")
                }
                // Runs only on success, even when the folder was empty; an early Error return
                // leaves the extracted folder in place.
                FileX.deleteDir(videoFrameExtractDir)

                return InputSourceResult.Success(localFrames)
            }
            is GifMakerInput.FromImages -> {
                val imageUris = input.uris

                val start = System.currentTimeMillis()
                // Checked before obtainCacheDir, so an empty selection leaves the existing frames
                // untouched.
                if (imageUris.isEmpty()) {
                    return InputSourceResult.Error(context.getString(R.string.extract_frames_failed))
                }
                val outDir = obtainCacheDir(true)
                val contentResolver = context.contentResolver
                val localFrames = ArrayList<FrameSource>()
                for ((index, uri) in imageUris.withIndex()) {
                    reportProgress(index, imageUris.size)
                    // BitmapFactory ignores EXIF orientation, so the rotation is read separately
                    // and applied after decoding.
                    val exifRotation = BitmapUtils.getExifRotation(contentResolver, uri)
                    LogUtils.debug("ImageUrisLoadTask getRotation: $exifRotation")
                    try {
                        // openInputStream can return null; the return inside use exits
                        // extractFrames with an Error.
                        var contentBitmap = contentResolver.openInputStream(uri).use {
                            if (it == null) {
                                val errorMsg = context.getString(R.string.exception_file_load_failed, uri.lastPathSegment)
                                return InputSourceResult.Error(errorMsg, mediaKey = uri.toString())
                            }

                            BitmapFactory.decodeStream(it)
                        }
                        if (contentBitmap == null) {
                            val errorMsg = context.getString(R.string.exception_file_load_failed, uri.lastPathSegment)
                            return InputSourceResult.Error(errorMsg, mediaKey = uri.toString())
                        }

                        if (exifRotation != 0) {
                            val matrix = Matrix()
                            matrix.postRotate(exifRotation.toFloat())
                            // Makes a filtered, rotated copy; for 90 or 270 degrees the sides
                            // swap, so 4000x3000 becomes 3000x4000.
                            contentBitmap = Bitmap.createBitmap(contentBitmap, 0, 0, contentBitmap.width, contentBitmap.height, matrix, true)
                        }
                        localFrames.add(contentBitmap.saveFrame(outDir, index))
                    } catch (e: FileNotFoundException) {
                        LogUtils.error("extractImages FileNotFoundException: ${e.message}")
                        val errorMsg = context.getString(R.string.exception_file_not_found, uri.lastPathSegment)
                        return InputSourceResult.Error(errorMsg, mediaKey = uri.toString())
                    } catch (e: SecurityException) {
                        LogUtils.error("extractImages SecurityException: ${e.message}")
                        val errorMsg = context.getString(R.string.exception_permission_not_enough, uri.lastPathSegment)
                        return InputSourceResult.Error(errorMsg, mediaKey = uri.toString())
                    } catch (e: Exception) {
                        LogUtils.error("extractImages Exception: ${e.message}")
                        return InputSourceResult.Error(e.message ?: context.getString(R.string.gif_make_failed), mediaKey = uri.toString())
                    }
                }
                LogUtils.debug("deal with spent: ${System.currentTimeMillis() - start} ms")
                return InputSourceResult.Success(localFrames)
            }
            GifMakerInput.Invalid -> {
                return InputSourceResult.Error(context.getString(R.string.gif_make_unavailable_source_type))
            }
        }
    }

    /**
     * Always returns the same frames directory under gifMakerDir, and clears it only when asked to
     * and when it already exists.
     */
    private fun obtainCacheDir(needClearOldFrames: Boolean): File {
        val outDir = ImageCacheUtils.getFramesDir(gifMakerDir)
        if (needClearOldFrames && outDir.exists()) {
            FileX.clearDir(outDir)
        }
        return outDir
    }

    private fun reportProgress(processedCount: Int, totalCount: Int) {
        // processedCount is zero-based, so index 4 of 10 gives 5 / 10 * 100 = 50; the result is
        // then clamped to the 0..100 range.
        var percent = ((processedCount + 1) * 1.0f / totalCount * 100).toInt()

        // fix percent value exceeded 100
        percent = if (percent > 100) 100 else if (percent < 0) 0 else percent
        // Text such as "5/10", formatted with the default locale.
        val desc = String.format(Locale.getDefault(), "%d/%d", processedCount + 1, totalCount)
        processListener.onProgressUpdate(GifMakerViewModel.InputProcessState.Processing(percent, desc))
    }

    private fun Bitmap.saveFrame(outDir: File, index: Int): FrameSource {
        val mimeType = "image/png"
        // The file is named after the frame index, so writing the same index again overwrites the
        // older frame.
        val outFile = File(outDir, "$index.${MimeType.getExtension(mimeType)}")
        val compressFormat = when (mimeType) {
            "image/png" -> Bitmap.CompressFormat.PNG
            else -> Bitmap.CompressFormat.JPEG
        }

        try {
            // PNG is lossless, so the quality of 100 has no effect; a write error is only printed,
            // and the path is returned whether or not the file was written.
            FileOutputStream(outFile).use { compress(compressFormat, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.debug("saveFrameBitmap: ($index,${outFile.absolutePath})")
        return FrameSource(outFile.absolutePath)
    }

    /**
     * Gets one Processing update for each frame step of extractFrames.
     */
    interface OnProgressUpdateListener {
        fun onProgressUpdate(state: GifMakerViewModel.InputProcessState.Processing)
    }
}
