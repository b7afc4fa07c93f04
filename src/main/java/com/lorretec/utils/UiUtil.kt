/*
 * Geometry and screen-size helpers: fitting one rect into another, converting dp to pixels,
 * fitting a size while keeping its aspect ratio, and reading the display size.
 */
package com.lorretec.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.WindowManager
import com.lorretec.media.Resolution
import kotlin.math.max

object UiUtil {
    /**
     * Scales srcRect by the same factor on both axes so it fits inside dstRect and centres it
     * there, returning the mapped rect.
     */
    fun fitRect(srcRect: RectF, dstRect: RectF): RectF {
        val mMatrix = Matrix()
        mMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)
        val retRect = RectF()
        mMatrix.mapRect(retRect, srcRect)
        return retRect
    }

    /**
     * dp和像素转换
     *
     * @param dp dp值
     * @return 像素值
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 根据目标尺寸计算原始尺寸的缩放尺寸
     *
     * @param oW     原始宽度
     * @param oH     原始高度
     * @param dW     目标宽度
     * @param dH     目标高度
     * @return 缩放尺寸数组
     */
    fun calculateFitSize(oW: Int, oH: Int, dW: Int, dH: Int): IntArray? {
        // Any non-positive dimension returns null.
        if (oW <= 0 || oH <= 0 || dW <= 0 || dH <= 0) {
            return null
        }
        if (oW == dW && oH == dH) {
            return intArrayOf(oW, oH)
        }

        val size = IntArray(2)
        val scaleW = oW * 1.0f / dW
        val scaleH = oH * 1.0f / dH
        // Dividing by the larger ratio makes both sides fit inside the target, scaling down or up.
        // For 1920x1080 into 1280x1280 the ratios are 1.5 and 0.84375, so the scale is 1.5 and the
        // result is 1280x720. Results are truncated toward zero.
        val scale = max(scaleW, scaleH)
        size[0] = (oW / scale).toInt()
        size[1] = (oH / scale).toInt()
        return size
    }

    @JvmStatic
    fun getScreenResolution(context: Context): Resolution {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return Resolution(dm.widthPixels, dm.heightPixels)
    }
}
