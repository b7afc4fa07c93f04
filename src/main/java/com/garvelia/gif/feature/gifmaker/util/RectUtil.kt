package com.garvelia.gif.feature.gifmaker.util

import android.graphics.RectF

object RectUtil {
    /**
     * The rectangle a [srcWidth] x [srcHeight] picture takes when fitted, whole and centred, into
     * [dstWidth] x [dstHeight], keeping its proportions.
     */
    fun fitCenter(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int): RectF {
        if (srcWidth <= 0 || srcHeight <= 0) return RectF(0f, 0f, dstWidth.toFloat(), dstHeight.toFloat())
        val scale = minOf(dstWidth.toFloat() / srcWidth, dstHeight.toFloat() / srcHeight)
        val width = srcWidth * scale
        val height = srcHeight * scale
        val left = (dstWidth - width) / 2f
        val top = (dstHeight - height) / 2f
        return RectF(left, top, left + width, top + height)
    }
}
