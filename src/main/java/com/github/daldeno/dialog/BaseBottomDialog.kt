package com.github.daldeno.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet whose collapsed height is a share of the screen height (getPeekHeightRatio); a
 * ratio of 0 or less keeps the sheet's own peek height.
 */
open class BaseBottomDialog(context: Context?) : BottomSheetDialog(context!!) {

    open fun getPeekHeightRatio(): Float = 0f

    override fun onStart() {
        super.onStart()
        val ratio = getPeekHeightRatio()
        if (ratio > 0f) {
            behavior.peekHeight = (context.resources.displayMetrics.heightPixels * ratio).toInt()
        }
    }
}
