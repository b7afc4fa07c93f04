/*
 * Crops a bitmap to a region given as fractions of its size, returning the same bitmap when the
 * region is the full 0..1 square or has no positive width or height.
 */
package com.garvelia.gif.utils

import android.graphics.Bitmap
import android.graphics.RectF

object BitmapUtil {
    //裁剪
    fun cropBitmap(bitmap: Bitmap, cropRegion: RectF): Bitmap {
        // 计算裁剪的起始点和尺寸
        val w = cropRegion.width()
        val h = cropRegion.height()
        // 检查裁剪区域是否覆盖整个原始Bitmap
        val isFullCrop = cropRegion.left == 0f &&
                cropRegion.right == 1f &&
                cropRegion.top == 0f &&
                cropRegion.bottom == 1f
        // 如果是全覆盖或无效区域，直接返回原图
        if (isFullCrop || w <= 0 || h <= 0) {
            return bitmap
        }
        val newBitmap: Bitmap
        // 执行相应的裁剪
        val left = (bitmap.width * cropRegion.left).toInt()
        val top = (bitmap.height * cropRegion.top).toInt()
        val width = (bitmap.width * w).toInt()
        val height = (bitmap.height * h).toInt()
        newBitmap = Bitmap.createBitmap(bitmap, left, top, width, height)
        return newBitmap
    }
}
