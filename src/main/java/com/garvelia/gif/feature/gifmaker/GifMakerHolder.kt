/*
 * Holds one GIF-making session: its config, the source frames, the frames in playing order, a
 * thumbnail, the frame size and the canvas rect. applyPlayDirection rebuilds orderedFrames from
 * frames according to config.playDirection, so it must run again after either one changes. save
 * writes the config, with frame file names, as JSON into the folder two levels above the first
 * frame's image. readImageResolution reads only an image's bounds, without decoding its pixels.
 */
package com.garvelia.gif.feature.gifmaker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import com.lorretec.media.Resolution
import com.garvelia.gif.feature.gifmaker.model.PlayDirection
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class GifMakerHolder(tag: String) {

    val config: GifMakeConfigs = GifMakeConfigs(tag)
    val frames: ArrayList<FrameSource> = arrayListOf()
    val orderedFrames: ArrayList<FrameSource> = arrayListOf()
    var thumbnail: Bitmap? = null
    var frameWidth: Int = 0
    var frameHeight: Int = 0
    val canvasRect: RectF = RectF()

    fun applyPlayDirection() {
        // The list is cleared first so repeated calls don't stack frames. A direction other than
        // the three handled below leaves it empty.
        orderedFrames.clear()
        if (config.playDirection == PlayDirection.FORWARD) {
            orderedFrames.addAll(frames)
        } else if (config.playDirection == PlayDirection.REVERSE) {
            orderedFrames.addAll(frames.reversed())
        } else if (config.playDirection == PlayDirection.CYCLE) {
            // 正放+倒放（倒放去头）
            if (frames.size > 2) {
                // drop(0) copies the whole list. Taking all but the last frame and reversing it
                // turns A,B,C,D into A,B,C,D,C,B,A, so the turning frame is not shown twice. Lists
                // of two or fewer frames play forward only.
                val list = frames.drop(0)
                val filterList = list.take((list.size - 1).coerceAtLeast(0)).reversed()
                orderedFrames.addAll(frames)
                orderedFrames.addAll(filterList)
            } else {
                orderedFrames.addAll(frames)
            }
        }
    }

    /**
     * Saves the project as a draft: config.json beside the frames folder, with the frames' file
     * names in playing order, so the Files tab can list it and the maker can reopen it.
     */
    fun save() {
        val firstFrame = frames.firstOrNull() ?: return
        // Nothing is written when there are no frames or the image path has no grandparent folder.
        val projectDir = File(firstFrame.imagePath).parentFile?.parentFile ?: return
        // Names come from frames in their stored order, not from orderedFrames.
        config.frameNames = frames.map { File(it.imagePath).name }
        File(projectDir, "config.json").writeText(Json.encodeToString(config))
    }

    companion object {
        fun readImageResolution(source: FrameSource): Resolution? {
            val filePath = source.imagePath
            try {
                val options = BitmapFactory.Options()
                // Only outWidth and outHeight are filled in. If the file cannot be decoded,
                // BitmapFactory leaves them at -1, and that value is returned as is. Only a
                // missing file yields null.
                options.inJustDecodeBounds = true
                FileInputStream(File(filePath)).use { fis ->
                    BitmapFactory.decodeStream(fis, null, options)
                }
                return Resolution(options.outWidth, options.outHeight)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            return null
        }
    }

}
