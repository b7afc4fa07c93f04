/*
 * Converts dp to whole pixels, rounding to the nearest value; a positive size that would round to
 * 0 becomes 1, so 0.3px returns 1.
 */
package com.jaredrummler.android.colorpicker.v2

import android.content.Context
import android.util.TypedValue

object DrawingUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        val metrics = context.resources.displayMetrics
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
        val res = (px + 0.5f).toInt()
        return if (res != 0 || px <= 0) res else 1
    }
}
