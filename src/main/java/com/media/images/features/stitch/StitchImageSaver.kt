package com.media.images.features.stitch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import com.lorretec.LogUtils
import com.media.images.FileDeleter
import com.media.images.models.ImageOutputFormat
import kotlin.math.roundToInt

/**
 * Draws the cropped parts of the stitch items one after another into one image and saves it in
 * the program's save folder.
 */
class StitchImageSaver(private val context: Context) {

    /**
     * Vertical and movie modes scale each part to width wordPixel and stack them top to bottom;
     * horizontal mode scales each part to height wordPixel and lines them up left to right.
     * Returns the saved image's uri, or null when an image can't be read or the save fails.
     */
    fun save(
        stitchedItems: List<StitchItem>,
        stitchMode: StitchMode,
        wordPixel: Int,
        filename: String,
        format: ImageOutputFormat,
        quality: Int,
    ): Uri? {
        val vertical = stitchMode != StitchMode.IMAGE_HORIZONTAL
        // Size of each part along the stacking axis, as the on-screen layout computes it.
        val lengths = stitchedItems.map { item ->
            val area = item.area
            if (vertical) (area.height() * item.height * wordPixel / (area.width() * item.width)).roundToInt()
            else (area.width() * item.width * wordPixel / (area.height() * item.height)).roundToInt()
        }
        val total = lengths.sum()
        if (total <= 0) return null
        val result = try {
            if (vertical) Bitmap.createBitmap(wordPixel, total, Bitmap.Config.ARGB_8888)
            else Bitmap.createBitmap(total, wordPixel, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            LogUtils.error("StitchImageSaver: image too large: $total")
            return null
        }
        result.eraseColor(Color.WHITE)
        val canvas = Canvas(result)
        var offset = 0
        stitchedItems.forEachIndexed { index, item ->
            val part = loadPart(item, if (vertical) wordPixel else 0, if (vertical) 0 else wordPixel) ?: return null
            val scaled = if (vertical) Bitmap.createScaledBitmap(part, wordPixel, lengths[index], true)
            else Bitmap.createScaledBitmap(part, lengths[index], wordPixel, true)
            if (vertical) canvas.drawBitmap(scaled, 0f, offset.toFloat(), null)
            else canvas.drawBitmap(scaled, offset.toFloat(), 0f, null)
            offset += lengths[index]
        }
        val name = if (filename.contains('.')) filename else "$filename.${format.extension}"
        return FileDeleter.saveImage(name, context.contentResolver, result, quality, format.compressFormat)
    }

    /** The crop area of item's image, decoded no smaller than needed for the output size. */
    private fun loadPart(item: StitchItem, width: Int, height: Int): Bitmap? {
        val area = item.area
        val bitmap = BitmapLoader.loadScaled(
            context.contentResolver, item.image.uri,
            (width / area.width()).toInt(), (height / area.height()).toInt()
        ) ?: run {
            LogUtils.error("StitchImageSaver: can't read ${item.image.uri}")
            return null
        }
        val left = (area.left * bitmap.width).roundToInt().coerceIn(0, bitmap.width - 1)
        val top = (area.top * bitmap.height).roundToInt().coerceIn(0, bitmap.height - 1)
        val right = (area.right * bitmap.width).roundToInt().coerceIn(left + 1, bitmap.width)
        val bottom = (area.bottom * bitmap.height).roundToInt().coerceIn(top + 1, bitmap.height)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }
}
